/*
 * Carries one pending file write, its tag, message and byte limit, from L's queue to LogRunnable.
 */
package com.pelvano.bs.utils;

class LogToFileParams {
  String tag;
  String msg;
  long maximumFileSizeInByte;

  LogToFileParams(String tag, String msg, long maximumFileSizeInByte) {
    this.tag = tag;
    this.msg = msg;
    this.maximumFileSizeInByte = maximumFileSizeInByte;
  }
}
