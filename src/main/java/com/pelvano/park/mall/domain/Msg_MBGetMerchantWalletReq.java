package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 * 获取商户钱包信息请求
 */

public class Msg_MBGetMerchantWalletReq extends CheckBaseBean implements Serializable {

    /**
     * 协议格式，目前为2
     */
    public long pft = 2;
    /**
     * 终端标识，EN_SYS_TYPE_xxx
     */
    public int st = 2;
    /**
     * 用户ID
     */
    public long manuser_id;

    /**
     * 商场ID
     */
    public long mall_id;

    /**
     * 商家id
     */
    public long merchant_id;
}
