// Stand-in for the QQ connect SDK (not served): only what the app calls; no QQ is ever installed, so shares never reach it. Not the vendor's code.
package com.tencent.open.utils;

/** The download of an AsynLoadImg: reports "no sdcard" (2) to its callback, nothing is fetched. */
public class ImageLoadRunnable implements Runnable {
    private final AsynLoadImg loader;

    public ImageLoadRunnable(AsynLoadImg loader, int kind) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.callback != null) {
            loader.callback.onResult(2, null);
        }
    }
}
