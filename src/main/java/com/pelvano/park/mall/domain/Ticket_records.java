/*
 * Serializable bean for one parking-ticket record, linking a ticket, its park, ticket type,
 * parking session and vehicle with money, wallet amounts and a state code. Getters expose the
 * fields, getMyState turns the state into a display label, and toString lists the fields for
 * logging.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;
import com.cm.utils.UltraLog;

import java.io.Serializable;

public class Ticket_records extends CheckBaseBean implements Serializable{
    public long mpticket_id;

    public long park_id;
    public String park_name;

    public long mtt_id;
    public String mtt_name;

    public long parking_id;
    public String vehicle_sn;

    public int state;//1为未冻结，2为冻结成功，3冻结失败，10处理中
    public long time;
    public long money;

    public long wallet_money;
    public long wallet_frozen_money;
    public long spend_money;
    public String remark;
    public long update_time;

    public long ticket_coupon_time;

    public long getMpticket_id() {
        return mpticket_id;
    }

    public long getPark_id() {
        return park_id;
    }

    public String getPark_name() {
        return park_name;
    }

    public long getMtt_id() {
        return mtt_id;
    }

    public String getMtt_name() {
        return mtt_name;
    }

    public long getParking_id() {
        return parking_id;
    }

    public String getVehicle_sn() {
        return vehicle_sn;
    }

    public int getState() {
        return state;
    }

    public long getTime() {
        return time;
    }

    public long getMoney() {
        return money;
    }

    public long getWallet_money() {
        return wallet_money;
    }

    public long getWallet_frozen_money() {
        return wallet_frozen_money;
    }

    public long getSpend_money() {
        return spend_money;
    }

    public String getRemark() {
        return remark;
    }

    public long getUpdate_time() {
        return update_time;
    }

    /**
     * Builds the label by appending to an empty string, so a known code gives a bracketed label
     * and any other code gives "". Example: state = 2 returns "(冻结成功)", while state = 0 returns ""
     * and writes an error log line with the value.
     */
    public String getMyState() {
        String result = "";
        switch (state) {
            case 1:
                result += "(未冻结)";
                break;
            case 2:
                result += "(冻结成功)";
                break;
            case 3:
                result += "(冻结失败)";
                break;
            case 10:
                result += "(处理中)";
                break;
            default:
                UltraLog.e("状态 state =" + state);
                break;
        }
        return result;
    }

    @Override
    public String toString() {
        return "Ticket_records{" +
                "mpticket_id=" + mpticket_id +
                ", park_id=" + park_id +
                ", park_name='" + park_name + '\'' +
                ", mtt_id=" + mtt_id +
                ", mtt_name='" + mtt_name + '\'' +
                ", parking_id=" + parking_id +
                ", vehicle_sn='" + vehicle_sn + '\'' +
                ", state=" + state +
                ", time=" + time +
                ", money=" + money +
                ", wallet_money=" + wallet_money +
                ", wallet_frozen_money=" + wallet_frozen_money +
                ", spend_money=" + spend_money +
                ", remark='" + remark + '\'' +
                ", update_time=" + update_time +
                '}';
    }
}
