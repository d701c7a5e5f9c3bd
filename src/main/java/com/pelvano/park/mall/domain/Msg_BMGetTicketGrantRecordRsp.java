/*
 * Describes one ticket grant record returned to the merchant side: which park, ticket type and
 * parking record it belongs to, the vehicle, a numeric state code, several amounts in fen, a
 * remark and timestamps. The documented fields are public and each also has a getter/setter pair,
 * while ticket_coupon_time has only the field. getMyState turns the numeric state into a bracketed
 * label for display, and toString writes the fields out as one line of text.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;
import com.cm.utils.UltraLog;

import java.io.Serializable;

/**
 * 获取出券记录信息返回
 */

public class Msg_BMGetTicketGrantRecordRsp extends CheckBaseBean implements Serializable {
    /**后台记录ID**/
    public long mpticket_id;
    /**停车场ID**/
    public long park_id;
    /**停车场名称**/
    public String park_name;
    /**免费券类型记录ID**/
    public long mtt_id;
    /**免费券类型名称**/
    public String mtt_name;
    /**记录ID**/
    public long parking_id;
    /**车牌号**/
    public String vehicle_sn;
    /**冻结结果 1待处理，2成功，3失败**/
    public int state;
    /**
     * 出券时间
     * **/
    public long time;
    /** 钱包冻结金额，单位：分**/
    public long money;
    /**出账金额 单位 分 **/
    public long wallet_money;
    /**账户现金剩余 金额 单位 分**/
    public long wallet_frozen_money;

    /**出券成功才有值，表示该券点掉的现金 单位 分**/
    public long spend_money;

    /**
     * 备注
     */
    public String remark;

    /**
     * 更新时间
     */
    public long update_time;

    public long getMpticket_id() {
        return mpticket_id;
    }

    public void setMpticket_id(long mpticket_id) {
        this.mpticket_id = mpticket_id;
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

    public long getMtt_id() {
        return mtt_id;
    }

    public void setMtt_id(long mtt_id) {
        this.mtt_id = mtt_id;
    }

    public String getMtt_name() {
        return mtt_name;
    }

    public void setMtt_name(String mtt_name) {
        this.mtt_name = mtt_name;
    }

    public long getParking_id() {
        return parking_id;
    }

    public void setParking_id(long parking_id) {
        this.parking_id = parking_id;
    }

    public String getVehicle_sn() {
        return vehicle_sn;
    }

    public void setVehicle_sn(String vehicle_sn) {
        this.vehicle_sn = vehicle_sn;
    }

    /**
     * Returns the raw code, while getMyState gives the display label for the same value.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public long getWallet_money() {
        return wallet_money;
    }

    public void setWallet_money(long wallet_money) {
        this.wallet_money = wallet_money;
    }

    public long getWallet_frozen_money() {
        return wallet_frozen_money;
    }

    public void setWallet_frozen_money(long wallet_frozen_money) {
        this.wallet_frozen_money = wallet_frozen_money;
    }

    public long getSpend_money() {
        return spend_money;
    }

    public void setSpend_money(long spend_money) {
        this.spend_money = spend_money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    /**
     * Has no getter or setter and is left out of toString, so code that reads only the accessors
     * or the string form will not see it.
     */
    public long ticket_coupon_time;

    @Override
    public String toString() {
        // Lists every field except ticket_coupon_time, quoting the three strings; a null string
        // prints as null inside the quotes, for example park_name='null'.
        return "Msg_BMGetTicketGrantRecordRsp{" +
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

    /**
     * Maps state to a label in parentheses: 1 gives "(未冻结)", 2 gives "(冻结成功)", 3 gives "(冻结失败)"
     * and 10 gives "(处理中)". Any other code, including the 0 of a field never set, returns an empty
     * string and writes an error line through UltraLog.e. Callers therefore always get a non-null
     * string they can append to other text.
     */
    public String getMyState(){
        // Each case appends to this empty start, so the result is just that case's label; state 2,
        // for example, returns "(冻结成功)".
        String state_name="";
        switch (state) {
            case 1: {
                state_name += "(" + "未冻结)";
                break;
            }
            case 2: {
                state_name += "(" + "冻结成功)";
                break;
            }
            case 3: {
                state_name += "(" + "冻结失败)";
                break;
            }
            case 10: {
                state_name += "(" + "处理中)";
                break;
            }
            default: {
                state_name="";
                // Records the unexpected code while the caller still gets an empty label instead
                // of an exception.
                UltraLog.e("状态 state =" + state);
                break;
            }
        }
        return state_name;
    }
}
