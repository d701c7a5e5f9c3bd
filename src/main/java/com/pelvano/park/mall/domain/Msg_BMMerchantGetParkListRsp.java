/*
 * Response carrying the parks list of GetParkListRsp items; the field is null until assigned.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 本地商家管理服务 获取商户关联的停车场列表
 */

public class Msg_BMMerchantGetParkListRsp extends CheckBaseBean implements Serializable {
    public List<GetParkListRsp> parks;
}
