package com.pelvano.bs.utils;

import com.pelvano.bs.base.App;

import java.io.File;

public class FileUtils {

    /**
     * Makes the named folder in the app's external files dir (internal files dir when there is
     * none) and returns its path with a trailing separator.
     */
    public static String getDir(String name) {
        File base = App.mContext.getExternalFilesDir(null);
        // The external dir is null when that storage is unavailable.
        if (base == null) {
            base = App.mContext.getFilesDir();
        }
        File dir = new File(base, name);
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }
}
