/*
 * Request naming the user, mall and merchant, with st and pft defaulting to 2 but still
 * reassignable.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 * 本地商家管理服务 获取商户关联的停车场列表
 */

public class Msg_MBMerchantGetParkListReq extends CheckBaseBean implements Serializable {
    public int st = 2;
    public int pft = 2;

    public long manuser_id;
    public long mall_id;
    public long merchant_id;
}
