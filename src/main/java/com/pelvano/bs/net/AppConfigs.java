/*
 * Holds parsed server configuration and exposes image host domains from its fastdfs entries.
 */
package com.pelvano.bs.net;

import com.cm.utils.UltraLog;

import java.io.Serializable;

public class AppConfigs implements Serializable {

	public static final String TAG = AppConfigs.class.getSimpleName();
	public AppConfigs_fastdfs fastdfs;

	public String getImgHost() {
		String imgHost = "";
		try {
			imgHost = fastdfs.company.domain;
		} catch (Exception e) {
            UltraLog.e("com.pelvano.park", e);
		}
		return imgHost;
	}

	/**
	 * Reads park_record instead of company; a null link anywhere in the chain is caught, logged
	 * and leaves the empty default.
	 */
	public String getImgHostByMall() {
		String imgHost = "";
		try {
			imgHost = fastdfs.park_record.domain;
		} catch (Exception e) {
            UltraLog.e("com.pelvano.park", e);
		}
		return imgHost;
	}

}
