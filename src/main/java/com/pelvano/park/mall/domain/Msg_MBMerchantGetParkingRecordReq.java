package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 * 获取该商户关联的停车场内停车记录请求
 */

public class Msg_MBMerchantGetParkingRecordReq extends CheckBaseBean implements Serializable {
    /**
     * 终端标识，EN_SYS_TYPE_xxx
     */
    public int st = 2;
    /**
     * 协议格式，目前为2
     */
    public int pft = 2;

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

    /**
     * 车牌
     */
    public String vehicle_sn;
    /**
     * 是否模糊查询 1模糊查询 0精确查询
     */
    public int is_fuzzy_query;
    /**
     * 进入时间起点
     */
    public long in_time_morethan;

    /**
     * 进入时间终点
     */
    public long in_time_lessthan;

    /**
     * 停车场id
     */
    public long park_id;
}
