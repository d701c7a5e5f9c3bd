/*
 * Joins package name, version name, version code and OS release into one line.
 */
package com.pelvano.park.mall.util;

import android.content.Context;
import android.os.Build;

import com.cm.utils.PackageUtil;

/**
 * App description for the startup log.
 */
public class AppUtil {

	/** e.g. "com.pelvano.park.mall 1.0(1), Android 14". */
	public static String getMyAppInfo(Context context) {
		String packageName = PackageUtil.getPackageName(context);
		// The version lookups fall back to "" and 0, so an unreadable version still yields a line
		// with "(0)" instead of an exception.
		return packageName + " " + PackageUtil.getAppVersionName(context) + "("
				+ PackageUtil.getAppVersionCode(context, packageName) + "), Android " + Build.VERSION.RELEASE;
	}
}
