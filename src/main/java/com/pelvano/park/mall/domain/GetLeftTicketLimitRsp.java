/*
 * Serializable record of one park's ticket limit and usage, as listed by
 * Msg_BMGetLeftTicketLimitRsp. It extends CheckBaseBean, keeps every field public and also wraps
 * each in a plain getter and setter. Reads and writes through either path reach the same field
 * with no checks, conversion or range limits, so any long or int value, zero or negative included,
 * is stored as given.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

public class GetLeftTicketLimitRsp extends CheckBaseBean implements Serializable {
    /**
     * Id fields are plain longs that read 0 until they are set.
     */
    public long mptl_id;
    public long park_id;
    public String park_name;
    /**
     * limit_money, money_used and the price and time fields are longs with no unit stated in this
     * class, and no arithmetic is done on them here.
     */
    public long limit_money;
    public int paid_count_used;
    public long money_used;
    /**
     * limit_free_count and free_count_used, like paid_count_used, are independent ints; no method
     * here compares a used count with its limit.
     */
    public int limit_free_count;
    public int free_count_used;
    public String remark;
    public String discount_strategy;
    public long apply_time;
    public long update_time;
    public long ticket_price;
    public long ticket_coupon_time;
    public long refer_price;

    /**
     * The accessors for refer_price, ticket_coupon_time and ticket_price come first, then the rest
     * in field order; each getter returns the field and each setter overwrites it.
     */
    public long getRefer_price() {
        return refer_price;
    }

    public void setRefer_price(long refer_price) {
        this.refer_price = refer_price;
    }

    public long getTicket_coupon_time() {
        return ticket_coupon_time;
    }

    public void setTicket_coupon_time(long ticket_coupon_time) {
        this.ticket_coupon_time = ticket_coupon_time;
    }

    public long getTicket_price() {
        return ticket_price;
    }

    public void setTicket_price(long ticket_price) {
        this.ticket_price = ticket_price;
    }

    public long getMptl_id() {
        return mptl_id;
    }

    public void setMptl_id(long mptl_id) {
        this.mptl_id = mptl_id;
    }

    public long getPark_id() {
        return park_id;
    }

    public void setPark_id(long park_id) {
        this.park_id = park_id;
    }

    public String getPark_name() {
        return park_name;
    }

    public void setPark_name(String park_name) {
        this.park_name = park_name;
    }

    public long getLimit_money() {
        return limit_money;
    }

    public void setLimit_money(long limit_money) {
        this.limit_money = limit_money;
    }

    public int getPaid_count_used() {
        return paid_count_used;
    }

    public void setPaid_count_used(int paid_count_used) {
        this.paid_count_used = paid_count_used;
    }

    public long getMoney_used() {
        return money_used;
    }

    public void setMoney_used(long money_used) {
        this.money_used = money_used;
    }

    public int getLimit_free_count() {
        return limit_free_count;
    }

    public void setLimit_free_count(int limit_free_count) {
        this.limit_free_count = limit_free_count;
    }

    public int getFree_count_used() {
        return free_count_used;
    }

    public void setFree_count_used(int free_count_used) {
        this.free_count_used = free_count_used;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDiscount_strategy() {
        return discount_strategy;
    }

    public void setDiscount_strategy(String discount_strategy) {
        this.discount_strategy = discount_strategy;
    }

    public long getApply_time() {
        return apply_time;
    }

    public void setApply_time(long apply_time) {
        this.apply_time = apply_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        // Prints the fields from mptl_id through update_time; ticket_price, ticket_coupon_time and
        // refer_price are not included.
        return "GetLeftTicketLimitRsp{" +
                "mptl_id=" + mptl_id +
                ", park_id=" + park_id +
                ", park_name='" + park_name + '\'' +
                ", limit_money=" + limit_money +
                ", paid_count_used=" + paid_count_used +
                ", money_used=" + money_used +
                ", limit_free_count=" + limit_free_count +
                ", free_count_used=" + free_count_used +
                ", remark='" + remark + '\'' +
                ", discount_strategy='" + discount_strategy + '\'' +
                ", apply_time=" + apply_time +
                ", update_time=" + update_time +
                '}';
    }
}
