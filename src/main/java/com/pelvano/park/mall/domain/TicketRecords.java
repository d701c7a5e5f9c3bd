/*
 * Serializable bean of public fields pairing a ticket type (mtt) and a park with a day, money,
 * total coupon time, count and update time.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

public class TicketRecords extends CheckBaseBean implements Serializable{
    public long mtt_id;
    public String mtt_name;

    public long park_id;
    public String park_name;

    public long day;
    public long money;
    public long total_coupon_time;
    public int count;
    public long update_time;


}
