/*
 * Each helper opens the named private preferences file for that call and reads or writes one key.
 * Writes use commit, so they finish before returning and report whether the change reached
 * storage.
 */
package com.pelvano.bs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helpers; the last argument names the preferences file.
 */
public class SpUtils {

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private static SharedPreferences sp(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue, String fileName) {
        // defValue comes back when the key is absent; a key stored under another type makes getInt
        // throw ClassCastException.
        return sp(context, fileName).getInt(key, defValue);
    }

    public static boolean putInt(Context context, String key, int value, String fileName) {
        return sp(context, fileName).edit().putInt(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue, String fileName) {
        return sp(context, fileName).getString(key, defValue);
    }

    public static boolean putString(Context context, String key, String value, String fileName) {
        return sp(context, fileName).edit().putString(key, value).commit();
    }

    public static boolean clear(Context context, String fileName) {
        // Removes every key of this one file only; other preference files are untouched.
        return sp(context, fileName).edit().clear().commit();
    }
}
