package com.pelvano.park.mall.util;

import android.content.Context;
import android.util.Log;

/**
 * 初始化bugly: crash reporting. The crash-report SDK is not part of this build, so this stand-in
 * only logs that reporting would start, and for which app.
 */
public class BuglyUtil {
    private static final String TAG = "BuglyUtil";

    public static void initBugly(Context context) {
        // Only the package name is logged, so a null context throws here.
        Log.i(TAG, "initBugly " + context.getPackageName());
    }
}
