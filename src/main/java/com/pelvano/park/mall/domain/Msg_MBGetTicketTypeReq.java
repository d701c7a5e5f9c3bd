/*
 * Request for the ticket types open to a merchant, identified by user, mall and merchant ids, plus
 * a park, a parking record and a spend-money condition. st and pft default to 2 and can be
 * changed.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 * 本地商家管理服务 获取商户关联的停车场下 免费券类型列表
 */

public class Msg_MBGetTicketTypeReq extends CheckBaseBean implements Serializable {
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

    public long manuser_id;
    public long mall_id;
    public long merchant_id;
    /**
     * park_id and parking_id have no accessors, so they are set and read only as public fields.
     */
    public long park_id;
    public long parking_id;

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
     * Accessors for condition_spend_money, which is declared below them; it stays 0 until set.
     */
    public long getCondition_spend_money() {
        return condition_spend_money;
    }

    public void setCondition_spend_money(long condition_spend_money) {
        this.condition_spend_money = condition_spend_money;
    }

    public long condition_spend_money;
}
