/*
 * One park's id, name and float longitude and latitude, with CheckBaseBean as its base.
 */
package com.pelvano.park.mall.domain;

import com.cm.check.CheckBaseBean;

import java.io.Serializable;

public class GetParkListRsp extends CheckBaseBean implements Serializable {
    public long park_id;
    public String park_name;
    public float longitude;
    public float latitude;
}
