/*
 * Configures the Tencent stat service and passes activity lifecycle events to it. init sets debug
 * logging, automatic exception capture and sending at app launch, then starts the service with the
 * given key; the lifecycle methods hand each activity to StatService.
 */
package com.cm.analytics;

import android.app.Activity;
import android.content.Context;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;

public class AnalyticsUtil {

    static final String TAG = "AnalyticsUtil";

    public static void init(Context context, String key, boolean debug) {
        /* 设置是否开启debug */
        StatConfig.setDebugEnable(debug);
        /* 打开自动异常捕获 */
        StatConfig.setAutoExceptionCaught(true);
        /* 启动时发送 */
        StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);
        // A failure to start is only printed, so the caller's startup goes on.
        try {
            StatService.startStatService(context, key, "2.1.0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportError(Context context, String error) {

    }

    public static void reportError(Context context, Throwable error) {

    }

    public static void onResume(Activity activity) {
        // Any Exception is swallowed here and in onPause and onStop, so an analytics failure does
        // not reach the activity's callback.
        try {
            StatService.onResume(activity);
        } catch (Exception e) {
        }
    }

    public static void onPause(Activity activity) {
        try {
            StatService.onPause(activity);
        } catch (Exception e) {
        }
    }

    public static void onStop(Activity activity) {
        try {
            StatService.onStop(activity);
        } catch (Exception e) {
        }
    }
}
