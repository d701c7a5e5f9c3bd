package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 * 获取商户账户交易查询流水请求（使用bm接口）
 */

public class Msg_MBGetMerchantTradeRecordReq extends CheckBaseBean implements Serializable {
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
     * 起始时间 作为必须查询条件
     */
    public long trade_time_morethan;


    /**
     * 终止时间 作为必须查询条件
     */
    public long trade_time_lessthan;
    /**
     * 记录开始的位置，如果不传则默认0，下一页则应该传入上一次的值+count
     */
    public long row_begin; //可传0或者上一次 row_begin+count

    /**
     * 每页记录个数
     */
    public int row_count;

    /**
     * 可选条件，详见 EN_FMSTATE_XXX 多个值之间用半角逗号","隔开
     */
    public String states;
}
