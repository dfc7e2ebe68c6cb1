// Stand-in for the QQ connect SDK (not served): only what the app calls; no QQ is ever installed, so shares never reach it. Not the vendor's code.
package com.tencent.open.utils;

import android.content.Context;
import android.os.Handler;

/** Scales a local share image; here it hands the path back unchanged through the handler. */
public class AsynScaleCompressImage implements Runnable {
    private final String path;
    private final Handler handler;

    public AsynScaleCompressImage(String path, Handler handler, Context context) {
        this.path = path;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.obtainMessage(0, path).sendToTarget();
    }
}
