package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 * 商户登填
 */

public class Msg_BMMerchantLoginRsp extends CheckBaseBean implements Serializable {
    /** 商户id */
    public long merchant_id;//商户ID
    /**
     * Kept together with merchant_id for the mall_id and merchant_id sent in later requests.
     */
    public long mall_id;//商场ID
    public String merchant_name;//商户名称
    public String mall_name;//商场名称
    /**
     * 商家允许的操作 0表示不运行 1表示可以
     */
    public int permit_free_ticket; //是否允许出券（0不能出券，1：允许出券）;
}
