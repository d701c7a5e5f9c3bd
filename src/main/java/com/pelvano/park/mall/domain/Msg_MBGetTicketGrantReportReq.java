/*
 * Request for a merchant's ticket grant report over a day range with paging, optionally matching
 * park and ticket type.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 * 获取出券报表请求
 */

public class Msg_MBGetTicketGrantReportReq extends CheckBaseBean implements Serializable {
    /**
     * Final fields, so these stay 2 for every instance and nothing can reassign them.
     */
    public final int st = 2;
    public final int pft = 2;
    public long manuser_id;
    public long mall_id;
    public long merchant_id;
    /**
     * row_begin	>=0	记录开始的位置，如果不传则默认0，下一页则应该传入上一次的值+count
     */
    public long row_begin; //可传0或者上一次 row_begin+count
    /**
     * 	> 0 ? 有效值, = 0 表示所有记录
     */
    public int row_count;

    /**
     * 起始时间
     */
    public long day_morethan;

    /**
     * 终止时间
     */
    public long day_lessthan;

    /** 是否需要匹配停车场和券类型，0(不匹配)，1匹配 */
    public int is_match_park_and_type;
}
