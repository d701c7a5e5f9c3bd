/*
 * Query for a merchant's ticket grant records. It filters by user, mall and merchant, optionally
 * by a single mpticket_id, and by a grant time window, and it pages through rows using row_begin
 * and row_count. Fields are public and also have accessors, and st and pft start at 2 but stay
 * mutable.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 * 查询出券记录请求
 */

public class Msg_MBGetTicketGrantRecordReq extends CheckBaseBean implements Serializable {
    public long manuser_id;
    public long mall_id;
    public long merchant_id;

    public long getMpticket_id() {
        return mpticket_id;
    }

    public void setMpticket_id(long mpticket_id) {
        this.mpticket_id = mpticket_id;
    }

    /**
     * Declared after its accessor pair, which reads and writes this same field; it stays 0 unless
     * set.
     */
    public long mpticket_id;
    /**
     * row_begin	>=0	记录开始的位置，如果不传则默认0，下一页则应该传入上一次的值+count
     */
    public long row_begin; //可传0或者上一次 row_begin+count
    /**
     * 	> 0 ? 有效值, = 0 表示所有记录
     */
    public int row_count;

    /**
     * 发放时间起点
     */
    public long grant_time_morethan;

    /**
     * 发放时间终点
     */
    public long grant_time_lessthan;

    /**
     * Default to 2 and, unlike the final pair in some other requests, can be changed through the
     * setters below.
     */
    public int st = 2;
    public int pft = 2;

    public int getSt() {
        return st;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public int getPft() {
        return pft;
    }

    public void setPft(int pft) {
        this.pft = pft;
    }

    public long getManuser_id() {
        return manuser_id;
    }

    public void setManuser_id(long manuser_id) {
        this.manuser_id = manuser_id;
    }

    public long getMall_id() {
        return mall_id;
    }

    public void setMall_id(long mall_id) {
        this.mall_id = mall_id;
    }

    public long getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(long merchant_id) {
        this.merchant_id = merchant_id;
    }

    /**
     * This class does not compare the two grant-time bounds; they are passed on exactly as set.
     */
    public long getGrant_time_morethan() {
        return grant_time_morethan;
    }

    public void setGrant_time_morethan(long grant_time_morethan) {
        this.grant_time_morethan = grant_time_morethan;
    }

    public long getGrant_time_lessthan() {
        return grant_time_lessthan;
    }

    public void setGrant_time_lessthan(long grant_time_lessthan) {
        this.grant_time_lessthan = grant_time_lessthan;
    }

    /**
     * With row_count 20, successive pages use row_begin 0, 20, 40 and so on.
     */
    public long getRow_begin() {
        return row_begin;
    }

    public void setRow_begin(long row_begin) {
        this.row_begin = row_begin;
    }

    public int getRow_count() {
        return row_count;
    }

    public void setRow_count(int row_count) {
        this.row_count = row_count;
    }


}
