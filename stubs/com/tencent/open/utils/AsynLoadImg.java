// Stand-in for the QQ connect SDK (not served): only what the app calls; no QQ is ever installed, so shares never reach it. Not the vendor's code.
package com.tencent.open.utils;

import android.os.Handler;

/** Holds a remote image download for a share; nothing is downloaded here. */
public class AsynLoadImg {
    public static String tempDir;
    public Runnable loadTask;
    public Handler handler;
    public long startTime;
    public String url;
    public AsynLoadImgBack callback;
}
