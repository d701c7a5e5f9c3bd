/*
 * A single config entry carrying one domain string, read by AppConfigs.getImgHost.
 */
package com.pelvano.park.mall.domain;

import java.io.Serializable;

public class AppConfigs_item implements Serializable {
    public String domain;
}
