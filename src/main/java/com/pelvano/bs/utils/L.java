/*
 * Sends each message to Android logcat and, when its tag is registered in logFileTags or an error
 * call forces it, to a log4j rolling file named after the tag. Callers only enqueue a
 * LogToFileParams; the LogRunnable started in the static initializer takes each entry and hands it
 * to logToFile(LogToFileParams), which writes it. File-writing e overloads always use TAG_PAY, so
 * error traces share one file.
 */
package com.pelvano.bs.utils;

import android.text.TextUtils;
import android.util.Log;

import com.cm.utils.ThreadPoolManager;
import com.pelvano.bs.rs.YimiDir;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

public class L {
  //根据TAG决定哪些日志输出到文件，value记录的是最大文件大小
  static HashMap<String, Integer> logFileTags = new HashMap<String, Integer>();
  //日志输出线程
  public static Runnable logRunnable;
  /**
   * Unbounded queue between logging callers and the one LogRunnable consumer, so callers do not
   * wait on disk writes.
   */
  static LinkedBlockingQueue<LogToFileParams> logToFileList = new LinkedBlockingQueue<>();

  public static final String TAG_PAY = "TAG_PAY";

  static {
    //这些配置，可以根据需要进行修改
    logFileTags.put(TAG_PAY, 512 * 1024);

    // Static initializers run in textual order, so the map and queue above already exist when the
    // runnable starts taking entries.
    logRunnable = new LogRunnable();
    ThreadPoolManager.getInstance().getLongPool().execute(logRunnable);
  }

  private static boolean enableLogFile(String tag) {
    return logFileTags.containsKey(tag);
  }

  private static long getLogFileSize(String tag) {
    return logFileTags.get(tag);
  }

  /**
   * i, d and w(String) log to logcat, then queue a file entry only if the tag is in logFileTags.
   */
  public static void i(String tag, String msg) {
    try {
      Log.i(tag, msg);
      logToFile(tag, msg);
    } catch (Exception e) {

    }
  }

  public static void d(String tag, String msg) {
    try {
      Log.d(tag, msg);
      logToFile(tag, msg);
    } catch (Exception e) {

    }
  }

  public static void w(String tag, String msg) {
    try {
      Log.w(tag, msg);
      logToFile(tag, msg);
    } catch (Exception e) {

    }
  }

  public static void w(String tag, Throwable ex) {
    Log.w(tag, ex);
    logToFile(tag, getStackTrace(ex));
  }

  /**
   * Logcat uses the caller's tag, but the file write is forced under TAG_PAY whatever the tag.
   */
  public static void e(String tag, String ex) {
    try {
      Log.e(tag, ex);
      logToFile(TAG_PAY, ex, true);
    } catch (Exception e) {

    }
  }

  /**
   * The four-argument e writes no file for a non-null throwable, so the trace is queued to TAG_PAY
   * here.
   */
  public static void e(String tag, Throwable ex, String extra) {
    try {
      e(tag, ex, extra, false);
      logToFile(TAG_PAY, getStackTrace(ex), true);
    } catch (Exception e) {

    }
  }

  public static void e(String tag, Throwable ex) {
    e(tag, ex, true);
  }

  public static void e(String tag, Throwable ex, boolean tryToUpdateApp) {
    try {
      e(tag, ex, null, false);
      logToFile(TAG_PAY, getStackTrace(ex), true);
    } catch (Exception e) {

    }
  }

  /**
   * Non-null: message, extra and trace go to logcat as separate entries, with no file write. Null:
   * logs a new Exception and queues getStackTrace(null), an empty string.
   */
  public static void e(String tag, Throwable ex, String extra, boolean swipeException) {
    if (null == ex) {
      Log.e(tag, "unknown exception, the throwable is null", new Exception("unknown exception"));
      logToFile(TAG_PAY, getStackTrace(ex), true);
    } else {
      try {
        if (!TextUtils.isEmpty(ex.getMessage())) {
          Log.e(tag, ex.getMessage());
        }
        if (null != extra) {
          Log.e(tag, extra);
        }
        String message = getStackTrace(ex);
        if (message != null) {
          Log.e(tag, message);
        }

      } catch (Exception ee) {
        //make sure the app will never crash whatsoever. 
      }
    }
  }

  public static String getStackTrace(Throwable ex) {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw, true);
    if (null != ex) {
      ex.printStackTrace(pw);
    }
    return sw.toString();
  }

  private static void logToFile(String tag, String msg) {
    logToFile(tag, msg, false);
  }

  /**
   * force skips the registration check but still unboxes the tag's stored Integer, so a forced tag
   * must be registered; callers pass TAG_PAY.
   */
  private static void logToFile(String tag, String msg, boolean force) {
    //使用log4j输出日志到文件，日志文件的名字是TAG，文件大小存放在logFileTags中
    if (enableLogFile(tag) || force) {
      logToFile(tag, msg, getLogFileSize(tag));
    }
  }

  private static void logToFile(String tag, String msg, long maximumFileSizeInByte) {
    try {
      logToFileList.put(new LogToFileParams(tag, msg, maximumFileSizeInByte));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds a new appender per entry, opened in append mode so earlier lines in the tag's file are
   * kept.
   */
  static void logToFile(LogToFileParams params) {
    try {
      String tag = params.tag;
      String msg = params.msg;
      long maximumFileSizeInByte = params.maximumFileSizeInByte;

      org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(tag);
      org.apache.log4j.PatternLayout layout = new org.apache.log4j.PatternLayout(
              "%d{yyyy-MM-dd HH:mm:ss.SSS} %p - %m%n");
      RollingFileAppender fa = new RollingFileAppender(layout,
              YimiDir.DIR_CACHE_LOG + "/" + tag, true);
      fa.setMaximumFileSize(maximumFileSizeInByte);
      //备份的文件数目
      fa.setMaxBackupIndex(10);
      // Without this, appenders from earlier entries stay attached and each message is written
      // once per earlier entry.
      logger.removeAllAppenders();
      logger.addAppender(fa);
      logger.debug(msg);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The 10-byte limit rolls t1.log over after each line, and MaxBackupIndex 1 keeps only t1.log.1
   * as backup.
   */
  void testLog4j() {
    try {
      org.apache.log4j.Logger logger1 = org.apache.log4j.Logger.getLogger("log1");
      org.apache.log4j.Logger logger2 = org.apache.log4j.Logger.getLogger("log2");
      org.apache.log4j.PatternLayout layout = new org.apache.log4j.PatternLayout("%d %p [%c] - %m%n");
      RollingFileAppender rfa = new RollingFileAppender(layout, "/sdcard/log4j/t1.log", true);
      rfa.setMaxBackupIndex(1);
      rfa.setMaximumFileSize(10);
      logger1.addAppender(rfa);
      logger1.debug("test1 log 001");
      logger1.debug("test1 log 002");
      logger1.debug("test1 log 003");
      FileAppender fa = new org.apache.log4j.FileAppender(layout, "/sdcard/log4j/t2.log");
      logger2.addAppender(fa);
      logger2.debug("test2 log 001");
      logger2.debug("test2 log 002");
      logger2.debug("test2 log 003");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
