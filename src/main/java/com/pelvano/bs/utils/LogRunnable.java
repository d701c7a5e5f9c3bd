/*
 * Endless consumer loop: takes each queued LogToFileParams, blocking while empty, and writes it
 * via L.
 */
package com.pelvano.bs.utils;

public class LogRunnable implements Runnable {
  @Override
  public void run() {
    while(true){
      try {
        L.logToFile(L.logToFileList.take());
      } catch (InterruptedException e) {
        e.printStackTrace();
      }

    }
  }
}
