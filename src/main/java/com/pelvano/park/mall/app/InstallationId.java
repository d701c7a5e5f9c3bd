/*
 * Returns an identifier made from a random UUID, written once to a file named INSTALLATION in the
 * app's files directory and read back on later calls. The value is cached in a static field for
 * the life of the process. When AppVersionUtil.channel is non-empty, "#" and the channel are
 * appended. Because the method is synchronized, a concurrent first call waits and then finds the
 * cache filled.
 */
package com.pelvano.park.mall.app;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

class InstallationId {
    public static synchronized String id(Context context) {

        // The file is read only while the cache is empty, so later changes to the channel do not
        // change the returned value.
        if (cachedId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                // An existing file is never overwritten, so the same UUID is returned across
                // launches.
                if (!installation.exists()) {
                    writeNewId(installation);
                }
                cachedId = readId(installation);
                // 添加对渠道的支持
                if(!TextUtils.isEmpty(AppVersionUtil.channel)){
                    cachedId += "#" + AppVersionUtil.channel;
                }
                
            } catch (Exception e) {
                // If reading fails, the cache stays null, so the next call tries again; the caller
                // gets the I/O error wrapped in a RuntimeException.
                throw new RuntimeException(e);
            }
        }
        return cachedId;
    }

    private static String readId(File f) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(f, "r");
        // The whole file is read into a byte array and decoded with the platform default charset,
        // the same charset getBytes uses when writing.
        byte[] bytes = new byte[(int) raf.length()];
        raf.readFully(bytes);
        raf.close();
        return new String(bytes);
    }

    private static void writeNewId(File f) throws IOException {
        FileOutputStream out = new FileOutputStream(f);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
        
    }

    private static String cachedId = null;
}
