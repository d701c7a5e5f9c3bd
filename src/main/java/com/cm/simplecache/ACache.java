package com.cm.simplecache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * File cache of serializable objects with a lifetime per entry, in the app's cache dir. Each entry
 * is one file named after the MD5 of its key, holding the expiry time (ms) and the object.
 */
public class ACache {
    /**
     * Created once by get(); every caller shares it, so the synchronized methods serialize access
     * to the files.
     */
    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            // Only the first context passed is used; later contexts are ignored.
            instance = new ACache(new File(context.getCacheDir(), "ACache"));
        }
        return instance;
    }

    private File fileOf(String key) throws Exception {
        // The file name has a fixed length whatever characters the key holds. A null key throws
        // here, and the calling method's catch handles it.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        // %032x keeps leading zeros, so every name is exactly 32 hex digits.
        return new File(dir, String.format("%032x", new BigInteger(1, md5)));
    }

    /**
     * Keeps value for saveTimeSeconds seconds.
     */
    public synchronized void put(String key, Serializable value, int saveTimeSeconds) {
        try {
            // Made again on each write in case the folder was removed since construction.
            dir.mkdirs();
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
                // 1000L makes the product a long. In int arithmetic, anything from 2147484 seconds
                // up would overflow. A negative time stores an entry that has already expired.
                out.writeLong(System.currentTimeMillis() + saveTimeSeconds * 1000L);
                out.writeObject(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cached object, or null when there is none or it has expired (an expired entry is
     * deleted).
     */
    public synchronized Object getAsObject(String key) {
        try {
            File file = fileOf(key);
            if (!file.exists()) {
                return null;
            }
            long expiry;
            Object value;
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                // The read order must match put: the expiry first, then the object.
                expiry = in.readLong();
                value = in.readObject();
            }
            // Expired entries are removed only when read; entries nobody reads stay on disk.
            if (System.currentTimeMillis() > expiry) {
                file.delete();
                return null;
            }
            return value;
        } catch (Exception e) {
            // An unreadable file gives null and is left in place.
            e.printStackTrace();
            return null;
        }
    }
}
