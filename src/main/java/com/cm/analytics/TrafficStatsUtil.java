/*
 * Logs how many bytes this app's UID has received and sent, measured against two baselines held in
 * shared static fields. onFirst sets a session baseline that onLast measures from. onCreate and
 * onPause keep a rolling baseline: each onPause reports traffic since the last onFirst, onCreate
 * or onPause, then moves it forward. Deltas are logged at debug, warning or error level by size.
 */
package com.cm.analytics;

import android.content.Context;
import android.net.TrafficStats;

import com.cm.utils.UltraLog;

public class TrafficStatsUtil {

    static final String TAG = "TrafficStatsUtil";

    /**
     * Rolling baseline; stays 0 until onFirst or onCreate runs, so an earlier onPause reports the
     * app's whole counter.
     */
    private static long rxBytes = 0;
    private static long txBytes = 0;

    /**
     * Session baseline, set only by onFirst and read by onLast.
     */
    private static long firstRxBytes = 0;
    private static long firstTxBytes = 0;

    /**
     * Byte thresholds for the log level: both deltas under 1024 log at debug, both under 10240 at
     * warning, otherwise error.
     */
    private static long warnLevel1 = 1024;
    private static long warnLevel2 = 10 * 1024;

    public static void onFirst(Context ctx) {
        firstRxBytes = TrafficStats.getUidRxBytes(appUid(ctx));
        firstTxBytes = TrafficStats.getUidTxBytes(appUid(ctx));
        // The rolling baseline starts from the same reading, so per-screen deltas also count from
        // here.
        rxBytes = firstRxBytes;
        txBytes = firstTxBytes;
        UltraLog.d(TAG, String.format("[%d] First: [%d, %d], rcv: %d, snd: %d",
                appUid(ctx),
                firstRxBytes,
                firstTxBytes,
                firstRxBytes - rxBytes,
                firstTxBytes - txBytes));
    }

    public static void onLast(Context ctx) {
        long newRxBytes = TrafficStats.getUidRxBytes(appUid(ctx));
        long newTxBytes = TrafficStats.getUidTxBytes(appUid(ctx));

        // The session baseline is not reset, so repeated onLast calls each report the total since
        // onFirst.
        long earnRxBytes = newRxBytes - firstRxBytes;
        long earnTxBytes = newTxBytes - firstTxBytes;

        // The level follows the larger delta: rcv 500 and snd 2000 fails this test (2000 ≥ 1024)
        // but passes the next, giving a warning; rcv 20000 gives an error.
        if (earnRxBytes < warnLevel1 && earnTxBytes < warnLevel1) {
            UltraLog.d(TAG, String.format("[%d] Tatal: [%d, %d], rcv: %d, snd: %d",
                    appUid(ctx),
                    newRxBytes,
                    newTxBytes,
                    earnRxBytes,
                    earnTxBytes));

        } else if (earnRxBytes < warnLevel2 && earnTxBytes < warnLevel2) {
            UltraLog.w(TAG, String.format("[%d] Tatal: [%d, %d], rcv: %d, snd: %d",
                    appUid(ctx),
                    newRxBytes,
                    newTxBytes,
                    earnRxBytes,
                    earnTxBytes));
        } else {
            UltraLog.e(TAG, String.format("[%d] Tatal: [%d, %d], rcv: %d, snd: %d",
                    appUid(ctx),
                    newRxBytes,
                    newTxBytes,
                    earnRxBytes,
                    earnTxBytes));
        }
    }

    public static void onCreate(Context ctx, String name) {
        rxBytes = TrafficStats.getUidRxBytes(appUid(ctx));
        txBytes = TrafficStats.getUidTxBytes(appUid(ctx));
        UltraLog.d(TAG, String.format("%s: [%d, %d], rcv: %d, snd: %d",
                name,
                rxBytes,
                txBytes,
                rxBytes - rxBytes,
                txBytes - txBytes));
    }

    public static void onPause(Context ctx, String name) {
        long newRxBytes = TrafficStats.getUidRxBytes(appUid(ctx));
        long newTxBytes = TrafficStats.getUidTxBytes(appUid(ctx));

        long earnRxBytes = newRxBytes - rxBytes;
        long earnTxBytes = newTxBytes - txBytes;

        if (earnRxBytes < warnLevel1 && earnTxBytes < warnLevel1) {
            UltraLog.d(TAG, String.format("%s: [%d, %d], rcv: %d, snd: %d",
                    name,
                    newRxBytes,
                    newTxBytes,
                    earnRxBytes,
                    earnTxBytes));

        } else if (earnRxBytes < warnLevel2 && earnTxBytes < warnLevel2) {
            UltraLog.w(TAG, String.format("%s: [%d, %d], rcv: %d, snd: %d",
                    name,
                    newRxBytes,
                    newTxBytes,
                    earnRxBytes,
                    earnTxBytes));
        } else {
            UltraLog.e(TAG, String.format("%s: [%d, %d], rcv: %d, snd: %d",
                    name,
                    newRxBytes,
                    newTxBytes,
                    earnRxBytes,
                    earnTxBytes));
        }
        // Moving the baseline makes the next onPause report only traffic since this call.
        rxBytes = newRxBytes;
        txBytes = newTxBytes;
    }

    public static int appUid(Context ctx) {
        int uid = 0;
        try {
            // On any exception the failure is logged and 0 is returned, so the counters read
            // afterwards are those of UID 0.
            uid = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).applicationInfo.uid;
        } catch (Exception e) {
            UltraLog.e(TAG, e);
        }
        return uid;
    }
}
