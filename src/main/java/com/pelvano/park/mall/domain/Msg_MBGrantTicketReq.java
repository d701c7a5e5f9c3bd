/*
 * Request to grant a ticket to a park for a given parking record and vehicle, with the amount
 * spent in fen and a remark.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 * 给停车场发出券请求（走mb接口）
 */

public class Msg_MBGrantTicketReq extends CheckBaseBean implements Serializable {

    public long manuser_id;
    public long mall_id;
    public long merchant_id;
    public long park_id;
    public long mtt_id;
    public long parking_id;
    public String vehicle_sn;//车牌号
    public long mpticket_spend_money;//出券花费的金额,  单位 分
    public String mpticket_remark;//出券备注

    public int st = 2;
    public int pft = 2;

    public static final int SIZE_SMALL=1;
    public static final int SIZE_MID=2;
    public static final int SIZE_BIG=3;
    public static final int SIZE_UNKNOWN=10;
    /**
     * Starts at SIZE_UNKNOWN (10), and the constants above form its scale, so a request that never
     * sets it reports an unknown size.
     */
    public int vehicle_size = SIZE_UNKNOWN;
}
