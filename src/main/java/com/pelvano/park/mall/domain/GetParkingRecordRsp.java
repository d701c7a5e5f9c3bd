/*
 * Serializable parking record held by FindVehicle.recordRsp: park and vehicle identity, entry and
 * exit times, vehicle type and size, and paid and coupon amounts. Most fields have a plain getter
 * and setter that read or overwrite the public field with no checks; park_sn and in_num have no
 * accessors and are reachable only as fields.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

public class GetParkingRecordRsp extends CheckBaseBean implements Serializable {
    public long parking_id;
    public long park_id;
    public String park_sn;
    public String park_name;
    public String address;
    public String vehicle_sn;
    /**
     * in_time and out_time are longs whose unit is not fixed here; both read 0 until set.
     */
    public long in_time;
    public long out_time;
    /**
     * vehicle_type and vehicle_size are raw ints; no code here maps them to names.
     */
    public int vehicle_type;
    public int vehicle_size;
    /**
     * pay_money and coupon_money are independent longs; no method here combines or checks them.
     */
    public long pay_money;
    public long coupon_money;
    public int in_num;

    public long getParking_id() {
        return parking_id;
    }

    public void setParking_id(long parking_id) {
        this.parking_id = parking_id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVehicle_sn() {
        return vehicle_sn;
    }

    public void setVehicle_sn(String vehicle_sn) {
        this.vehicle_sn = vehicle_sn;
    }

    public long getIn_time() {
        return in_time;
    }

    public void setIn_time(long in_time) {
        this.in_time = in_time;
    }

    public long getOut_time() {
        return out_time;
    }

    public void setOut_time(long out_time) {
        this.out_time = out_time;
    }

    public int getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(int vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public int getVehicle_size() {
        return vehicle_size;
    }

    public void setVehicle_size(int vehicle_size) {
        this.vehicle_size = vehicle_size;
    }

    public long getPay_money() {
        return pay_money;
    }

    public void setPay_money(long pay_money) {
        this.pay_money = pay_money;
    }

    public long getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(long coupon_money) {
        this.coupon_money = coupon_money;
    }

    @Override
    public String toString() {
        // Prints every field, including park_sn and in_num, which have no getters.
        return "GetParkingRecordRsp{" +
                "parking_id=" + parking_id +
                ", park_id=" + park_id +
                ", park_sn='" + park_sn + '\'' +
                ", park_name='" + park_name + '\'' +
                ", address='" + address + '\'' +
                ", vehicle_sn='" + vehicle_sn + '\'' +
                ", in_time=" + in_time +
                ", out_time=" + out_time +
                ", vehicle_type=" + vehicle_type +
                ", vehicle_size=" + vehicle_size +
                ", pay_money=" + pay_money +
                ", coupon_money=" + coupon_money +
                ", in_num=" + in_num +
                '}';
    }
}
