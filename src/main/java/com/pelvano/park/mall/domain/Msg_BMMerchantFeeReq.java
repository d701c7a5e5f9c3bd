/*
 * Holds a merchant's request to pay a fee. It carries the amount in fen and the user, mall and
 * merchant ids. It also holds the scanning terminal type and, when a parking payment code was
 * scanned, the matching record and park ids plus the vehicle. Each field is public and also
 * reachable through a getter/setter pair, so it can be filled either way.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

/**
 * 商家请求交费
 */

public class Msg_BMMerchantFeeReq extends CheckBaseBean implements Serializable {

    public long spend_money;//消费金额，单位 分

    public long getSpend_money() {
        return spend_money;
    }

    public void setSpend_money(long spend_money) {
        this.spend_money = spend_money;
    }

    /**
     * Both start at 2, so a new request carries 2 for each unless a setter changes it; unlike some
     * other requests these are not final.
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

    public long manuser_id;
    public long mall_id;
    public long merchant_id;

    public int mcpay_type;//表示扫码终端类型，详见 EN_MCPAYTYPE_*
    public long record_id;//某些情况下扫停车缴费二维码，会带上对应停车记录id
    public long park_id;//同上，也会带上对应停车id

    public String vehicle_sn;//车牌号
    /**
     * Left unset it stays 0, which on the scale above means motorcycle rather than unknown; an
     * unknown vehicle has to be set to -1 explicitly.
     */
    public int vehicle_size;//车辆类型， 0=摩托车，1=小车，2=大车，-1=未知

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

    public int getMcpay_type() {
        return mcpay_type;
    }

    public void setMcpay_type(int mcpay_type) {
        this.mcpay_type = mcpay_type;
    }

    public long getRecord_id() {
        return record_id;
    }

    public void setRecord_id(long record_id) {
        this.record_id = record_id;
    }

    public long getPark_id() {
        return park_id;
    }

    public void setPark_id(long park_id) {
        this.park_id = park_id;
    }

    public String getVehicle_sn() {
        return vehicle_sn;
    }

    public void setVehicle_sn(String vehicle_sn) {
        this.vehicle_sn = vehicle_sn;
    }

    public int getVehicle_size() {
        return vehicle_size;
    }

    public void setVehicle_size(int vehicle_size) {
        this.vehicle_size = vehicle_size;
    }
}
