// Stand-in for the analytics SDK's settings: keeps and logs what it is given.
package com.tencent.stat;

import android.util.Log;

public class StatConfig {

    static final String TAG = "StatService";

    static boolean debugEnable;
    static boolean autoExceptionCaught;
    static StatReportStrategy statSendStrategy;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
        Log.i(TAG, "setDebugEnable " + enable);
    }

    /**
     * Only stored and logged here; the real SDK would also catch uncaught exceptions.
     */
    public static void setAutoExceptionCaught(boolean enable) {
        autoExceptionCaught = enable;
        Log.i(TAG, "setAutoExceptionCaught " + enable);
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        statSendStrategy = strategy;
        Log.i(TAG, "setStatSendStrategy " + strategy);
    }
}
