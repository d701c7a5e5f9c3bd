/*
 * Prepares the app's native data directory: getInstance hands out one shared object, and
 * checkAdapterResources compares version numbers and, when they differ, has unzipRes copy the
 * bundled gc_res.zip asset into yfc_data under the app's private data directory. Results are kept
 * as flags (isUpgradeInstall, isCheckRes), so their getters are meaningful only after
 * checkAdapterResources has run.
 */
package com.pelvano.bs.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.cm.utils.UltraLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DSAResources {

    private static final String TAG = "yfc";

    /**
     * Static and overwritten by each getInstance call, so every instance method uses the Context
     * passed most recently.
     */
    private static Context mContext;

    public static String MUSE_DIR_IN_SDCARD = Environment.getExternalStorageDirectory() + "/yfcfs/";

    public static final String OS_NAME = "Android";
    public static final String CONFIG_DIR_NAME = "yfc_data";


    public static boolean ignoreUIEvt = false;

    public static final String MUSE_ROOT = Environment.getExternalStorageDirectory() + "/yfc";

    private static DSAResources INSTANCE = null;

    private String dmNewPath = null;
    private String dataNewPath = null;

    private boolean isUpgradeInstall = false;

    private boolean isCheckRes = false;

    private DSAResources() {
    }


    /**
     * Creates the instance on first use; later calls return it but still swap in the new context.
     */
    public static DSAResources getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new DSAResources();
        }

        mContext = context;
        return INSTANCE;
    }

    public String getDmNewPath() {
        return dmNewPath;
    }

    public String getDataNewPath() {
        return dataNewPath;
    }

    public boolean isUpgradeInstall() {
        return isUpgradeInstall;
    }

    public boolean isCheckRes() {
        return isCheckRes;
    }

    public void setCheckRes(boolean checkRes) {
        isCheckRes = checkRes;
    }

    /**
     * Returns the versionName from the package manager, or an empty string when the lookup throws.
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * Deletes every dot and parses, e.g. "1.2.3" becomes 123; an empty name or one with non-digits
     * makes parseInt throw and yields 0.
     */
    public static int getVersionNameIntValue(Context context) {
        int versionCode = 0;
        try {
            String versionName = getVersionName(context);
            versionCode = Integer.parseInt(versionName.replaceAll("\\.", ""));
        } catch (Exception e) {
        }
        return versionCode;
    }

    public boolean checkAdapterResources() {
        SharedPreferences share = mContext.getSharedPreferences("init",Context.MODE_PRIVATE);
        // 文件最初的长度，大于0表示覆盖安装
        int rawLen = share.getInt("rawLen", 0);
        // preVersion stays 0, so extraction runs whenever currVersion is non-zero and is skipped
        // only when the version name did not parse.
        int preVersion = 0;
        int currVersion = getVersionNameIntValue(mContext);

        UltraLog.i(TAG, "preVersion=" + preVersion + ", currVersion=" + currVersion);

        if (rawLen > 0) {
            UltraLog.i(TAG, "currVersion is " + currVersion + ",preVersion=" + preVersion+",isUpgradeInstalled is " + true);
            isUpgradeInstall = true;
        }

        // done keeps its initial true when no extraction is needed, so isCheckRes becomes true
        // then as well.
        boolean done = true;
        if (preVersion != currVersion) {
            UltraLog.i(TAG, "checkAdapterResources, preVersion=" +
                    preVersion + ",currVersion=" + currVersion + "] to unZipResource");
            done = unzipRes();

        }
        // Marked as checked only when the resources were unpacked.
        setCheckRes(done);
        return done;
    }

    /**
     * Absolute path of yfc_data inside the app's private data directory; every extracted entry
     * lands under it.
     */
    private String getAppDataConfigDirName() {
        return mContext.getApplicationInfo().dataDir + "/" + CONFIG_DIR_NAME;
    }

    // 把assets中的资源拷贝到 getAppDataConfigDirName 目录里
    private boolean unzipRes() {
        // Stays true unless opening the archive, reading an entry header, creating an output file
        // or copying bytes fails.
        boolean returnState = true;

        // 正式环境的资源目录
        String appDataDir = getAppDataConfigDirName();

        UltraLog.i("appDataDir", appDataDir);

        String compressFile = "gc_res.zip";
        InputStream inputStream = null;
        ZipInputStream zipStream = null;

        try {
            inputStream = mContext.getAssets().open(compressFile);
            SharedPreferences prefs = mContext.getSharedPreferences("init",Context.MODE_PRIVATE);
            // The current version number is saved under version_name_int before any entry is
            // written, so it is stored even if extraction later fails.
            prefs.edit().putInt("version_name_int", getVersionNameIntValue(mContext)).commit();

            zipStream = new ZipInputStream(inputStream);
            ZipEntry zipEntry = null;
            byte[] buffer = new byte[16 * 1024];
            while (true) {
                try {
                    zipEntry = zipStream.getNextEntry();
                } catch (IOException e) {
                    returnState = false;
                    break;
                }
                if (zipEntry == null) {
                    break;
                }
                String entryName = zipEntry.getName();

                System.out.println("entry:" + zipEntry);

                // Parent folders are made only from directory entries, so the archive must list
                // each directory before the files inside it.
                if (zipEntry.isDirectory()) {
                    try {
                        // 解压创建目录
                        File dir = new File(appDataDir + "/" + entryName);
                        UltraLog.d("路径：" + appDataDir + "/" + entryName);
                        dir.mkdirs();
                    } catch (SecurityException ignored) {
                        UltraLog.e(TAG, ignored);
                    }
                } else {
                    OutputStream outputStream = null;
                    String fileName = appDataDir + "/" + entryName;
                    try {
                        outputStream = new FileOutputStream(fileName);
                    } catch (FileNotFoundException e) {
                        UltraLog.e(TAG, e);
                    } catch (SecurityException e) {
                        UltraLog.e(TAG, e);
                    }
                    // A file that cannot be opened ends the whole extraction, leaving later
                    // entries unwritten.
                    if (outputStream == null) {
                        UltraLog.e(TAG, "yfc unzip file:" + fileName + " error!");
                        returnState = false;
                        break;
                    }

                    try {
                        // ZipInputStream.read returns only the current entry's data and -1 at its
                        // end, so this copies one file.
                        int nRead = zipStream.read(buffer);
                        while (nRead > 0) {
                            outputStream.write(buffer, 0, nRead);
                            nRead = zipStream.read(buffer);
                        }
                        outputStream.flush();
                    } catch (IOException ignored) {
                        UltraLog.e(TAG, ignored);
                        // A copy error marks the result false but the loop still moves on to the
                        // next entry.
                        returnState = false;
                    } finally {
                        // An IOException from close is not caught here; it reaches the outer
                        // catch, which stops extraction and returns false.
                        outputStream.close();
                    }
                }
            }
        } catch (Exception ignored) {
            returnState = false;
            UltraLog.e(TAG, ignored);

        } finally {
            // The zip stream is closed first, then the asset stream it wraps.
            if (zipStream != null) {
                try {
                    zipStream.close();
                } catch (IOException ignored) {
                    UltraLog.e(TAG, ignored);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    UltraLog.e(TAG, e);
                }
            }
        }
        return returnState;
    }

}
