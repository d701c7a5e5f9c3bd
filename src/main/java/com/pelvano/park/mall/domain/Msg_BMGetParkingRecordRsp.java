/*
 * Response wrapping the list of GetParkingRecordRsp parking records, reachable either as a public
 * field or through its getter and setter.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取停车记录回复信息
 */

public class Msg_BMGetParkingRecordRsp extends CheckBaseBean implements Serializable {
    /**
     * 停车记录列表
     */
    public List<GetParkingRecordRsp> parking_records;

    /**
     * Returns the held list itself, so changes made through it alter this response.
     */
    public List<GetParkingRecordRsp> getParking_records() {
        return parking_records;
    }

    public void setParking_records(List<GetParkingRecordRsp> parking_records) {
        this.parking_records = parking_records;
    }
}
