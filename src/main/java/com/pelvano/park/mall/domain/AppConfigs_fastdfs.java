/*
 * Three config entries, each an AppConfigs_item; only company is read, by AppConfigs.getImgHost.
 */
package com.pelvano.park.mall.domain;

import java.io.Serializable;

public class AppConfigs_fastdfs implements Serializable {
    public AppConfigs_item park_record;
    public AppConfigs_item account;
    public AppConfigs_item company;
}
