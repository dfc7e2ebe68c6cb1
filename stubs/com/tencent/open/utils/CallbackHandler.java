// Stand-in for the QQ connect SDK (not served): only what the app calls; no QQ is ever installed, so shares never reach it. Not the vendor's code.
package com.tencent.open.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Delivers a background result on the main looper to its callback. */
public class CallbackHandler extends Handler {
    private final AsynLoadImgBack callback;

    public CallbackHandler(Looper looper, AsynLoadImgBack callback) {
        super(looper);
        this.callback = callback;
    }

    public CallbackHandler(AsynLoadImg loader, Looper looper, int kind) {
        super(looper);
        this.callback = loader.callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.onResult(msg.what, msg.obj instanceof String ? (String) msg.obj : null);
        }
    }
}
