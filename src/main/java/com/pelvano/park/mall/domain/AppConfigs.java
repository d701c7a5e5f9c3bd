/*
 * Remote config root whose getImgHost returns fastdfs.company.domain, or an empty string when
 * fastdfs or company is null, because the resulting exception is caught and logged.
 */
package com.pelvano.park.mall.domain;

import com.cm.utils.UltraLog;

import java.io.Serializable;

public class AppConfigs implements Serializable {
    public static final String TAG = "AppConfigs";
    public AppConfigs_fastdfs fastdfs;

    public String getImgHost() {
        String imgHost = "";
        try {
            imgHost = this.fastdfs.company.domain;
        } catch (Exception e) {
            UltraLog.e("com.pelvano.park", e);
        }
        return imgHost;
    }
}
