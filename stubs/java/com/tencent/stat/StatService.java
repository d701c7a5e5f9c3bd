// Stand-in for the analytics SDK's event reporting: logs each event instead of sending it.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class StatService {

    private static final String TAG = StatConfig.TAG;

    public static boolean startStatService(Context context, String appKey, String sdkVersion) {
        Log.i(TAG, "start " + context.getPackageName() + " key=" + appKey + " sdk=" + sdkVersion
                + " debug=" + StatConfig.debugEnable + " autoException=" + StatConfig.autoExceptionCaught
                + " strategy=" + StatConfig.statSendStrategy);
        // Always true and nothing is sent; the real SDK checks the key and version and can fail.
        return true;
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getName());
    }

    public static void onStop(Context context) {
        Log.i(TAG, "onStop " + context.getClass().getName());
    }

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        Log.i(TAG, "event " + eventId + " " + Arrays.toString(args) + " from " + context.getClass().getName());
    }
}
