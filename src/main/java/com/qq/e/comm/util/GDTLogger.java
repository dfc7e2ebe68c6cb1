/*
 * Static logging helpers. Error and plain warning messages go to Android's error log under one
 * fixed tag, while the info, debug and throwable-warning variants drop their input.
 */
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {

  public static final boolean DEBUG_ENABLE = false;

  public static void e(final String msg) {
    Log.e("gdt_ad_mob", msg);
  }

  public static void w(final String msg) {
    Log.e("gdt_ad_mob", msg);
  }

  public static void e(final String msg, final Throwable e) {
    // A null throwable falls back to the message-only call.
    if (e == null) {
      Log.e("gdt_ad_mob", msg);
    } else {
      Log.e("gdt_ad_mob", msg, e);
    }
  }

  public static void w(final String msg, final Throwable e) {
  }

  public static void i(final String msg) {
  }

  public static void d(final String msg) {
  }
}
