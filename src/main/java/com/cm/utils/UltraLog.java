/*
 * Each call picks its output when it is made: once the log folder is set the line goes to L,
 * before that straight to logcat. The level overloads share this routing, and those without a tag
 * forward to TAG.
 */
package com.cm.utils;

import android.util.Log;

import com.pelvano.bs.rs.YimiDir;
import com.pelvano.bs.utils.L;

/**
 * Static logging facade. Logs to logcat through L, which also queues file writes; overloads
 * without a tag use TAG. Until YimiDir.createDirs has set the log folder, lines go to logcat only.
 */
public class UltraLog {
    public static final String TAG = "UltraLog";

    /**
     * Reads the static folder on every call, so lines switch to L from the first call after
     * createDirs without anything being reset.
     */
    private static boolean toFile() {
        return YimiDir.DIR_CACHE_LOG != null;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (toFile()) {
            L.d(tag, msg);
        } else {
            // String.valueOf turns a null message into the text "null" before it reaches logcat.
            Log.d(tag, String.valueOf(msg));
        }
    }

    /**
     * Turns the exception into stack-trace text first, so it follows the same routing as any debug
     * line.
     */
    public static void d(String tag, Throwable ex) {
        d(tag, getStackTrace(ex));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (toFile()) {
            L.i(tag, msg);
        } else {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (toFile()) {
            L.w(tag, msg);
        } else {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (toFile()) {
            L.e(tag, msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(Throwable ex) {
        e(TAG, ex);
    }

    /**
     * Unlike d, this passes the Throwable itself to L when writing to file; only the logcat path
     * gets the stack-trace text.
     */
    public static void e(String tag, Throwable ex) {
        if (toFile()) {
            L.e(tag, ex);
        } else {
            Log.e(tag, getStackTrace(ex));
        }
    }

    /**
     * Always uses L's formatting, so a trace reads the same whether or not file logging has
     * started.
     */
    public static String getStackTrace(Throwable ex) {
        return L.getStackTrace(ex);
    }
}
