/*
 * Reply to a merchant fee request, returning the mcpay_id, the park, the payment cap and wallet
 * balance in fen, and a remark. Fields are public and each has a matching getter and setter.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 * 商家请求交费 返回
 */

public class Msg_MBMerchantFeeRsp extends CheckBaseBean implements Serializable {

    public long mcpay_id;//缴费ID,这在确认提交时用
    public long park_id;//停车场ID
    public String park_name;//停车场名称
    public long max_money;//允许缴费的最大金额，如果为0，表示没有限额，单位 分
    public long wallet_money;//钱包当前余额，单位，如果max_money != 0，则应该满足 max_money <= wallet_money 分
    public String remark;//备注

    /**
     * The pay request also carries a field named mcpay_id, next to its continue-or-cancel flag.
     */
    public long getMcpay_id() {
        return mcpay_id;
    }

    public void setMcpay_id(long mcpay_id) {
        this.mcpay_id = mcpay_id;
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

    /**
     * A zero cap means no limit, so limit checks need a special case: with max_money 500 a 600
     * spend is over the cap, while with max_money 0 the same 600 spend passes this check.
     */
    public long getMax_money() {
        return max_money;
    }

    public void setMax_money(long max_money) {
        this.max_money = max_money;
    }

    public long getWallet_money() {
        return wallet_money;
    }

    public void setWallet_money(long wallet_money) {
        this.wallet_money = wallet_money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
