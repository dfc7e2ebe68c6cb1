/*
 * Answers whether WeChat is installed through the shared WXShareCenter, creating it first if
 * needed.
 */
package com.telnovan.huangmei.wxapi;

import android.content.Context;

import androidx.annotation.NonNull;

public final class WXShareCenterKt {
    public static final boolean isWxInstalled(@NonNull final Context context) {
        return WXShareCenter.Companion.getInstance(context).isWxAppInstalled();
    }
}
