/*
 * Serializable holder for a vehicle sn with url, index and code, plus etMoney and a
 * GetParkingRecordRsp; code starts at -1 until set, and toString prints only sn, url, index and
 * code.
 */
package com.pelvano.park.mall.domain;

import java.io.Serializable;

public class FindVehicle implements Serializable {
    public String sn;
    public String url;
    public String index;
    public int code = -1;
    public double etMoney;
    public GetParkingRecordRsp recordRsp;

    @Override
    public String toString() {
        return "FindVehicle{" +
                "sn='" + sn + '\'' +
                ", url='" + url + '\'' +
                ", index='" + index + '\'' +
                ", code=" + code +
                '}';
    }
}
