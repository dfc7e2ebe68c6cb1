package com.telnovan.huangmei.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Toasts that may be requested from any thread. */
public final class ToastUtil {
    private ToastUtil() {
    }

    /** A short toast, shown on the main thread. */
    public static void showShortOnMain(Context context, CharSequence text) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }
}
