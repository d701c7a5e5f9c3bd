package com.pelvano.bs.rs;

import android.content.Context;

import java.io.File;

/**
 * The app's folders. createDirs sets and makes them at Application start.
 */
public class YimiDir {
    /** Log folder, without a trailing slash; null until createDirs has run. */
    public static String DIR_CACHE_LOG;

    public static void createDirs(Context context) {
        File log = new File(context.getCacheDir(), "log");
        log.mkdirs();
        // Assigned last, so UltraLog switches to file logging only after the folder has been made.
        DIR_CACHE_LOG = log.getAbsolutePath();
    }
}
