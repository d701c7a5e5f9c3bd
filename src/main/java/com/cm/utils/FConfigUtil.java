package com.cm.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps a named text blob (UTF-8) in a private file of the app's files dir.
 */
public class FConfigUtil {

    /**
     * The saved text, or null when nothing was saved under this name.
     */
    public static String load(Context context, String name) {
        // A missing file is the normal never-saved case: it gives null without logging.
        try (InputStream in = context.openFileInput(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Decoded once after all reads, so a multi-byte character split across two reads stays
            // intact.
            return out.toString("UTF-8");
        } catch (FileNotFoundException e) {
            return null;
        } catch (IOException e) {
            UltraLog.e("FConfigUtil", e);
            return null;
        }
    }

    public static void save(Context context, String name, String text) {
        // MODE_PRIVATE replaces any earlier text rather than appending to it.
        try (OutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            UltraLog.e("FConfigUtil", e);
        }
    }
}
