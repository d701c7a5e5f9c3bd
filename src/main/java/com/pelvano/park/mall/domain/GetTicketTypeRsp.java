/*
 * Ticket type record for a park; the KIND_ constants name kind values 0, 1, 2 and 10, but the int
 * kind field itself accepts any value.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

public class GetTicketTypeRsp extends CheckBaseBean implements Serializable {
    public static final int KIND_FREE = 0;//免费
    public static final int KIND_MONEY = 1;//金额抵用
    public static final int KIND_TIME = 2;//领劵
    public static final int KIND_ALL = 10;//不限类型

    public long mtt_id;
    public long park_id;
    public String park_name;
    public String name;
    public int kind;
    public int limit_count;
    public int paid_count_used;
    public long condition_spend_money;
    public int state;
    public long ticket_coupon_time;
    public long update_time;
}
