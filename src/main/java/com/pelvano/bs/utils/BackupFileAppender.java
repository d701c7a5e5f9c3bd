package com.pelvano.bs.utils;

import org.apache.log4j.Layout;
import org.apache.log4j.RollingFileAppender;

import java.io.IOException;

/**
 * log4j file appender that rolls the file over by size, keeping a number of backups.
 */
public class BackupFileAppender extends RollingFileAppender {

    public BackupFileAppender(Layout layout, String fileName, boolean append) throws IOException {
        super(layout, fileName, append);
    }

    public void setMaximumBackupCount(int count) {
        setMaxBackupIndex(count);
    }
}
