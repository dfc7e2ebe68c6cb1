// Stand-in for the QQ connect SDK (not served): only what the app calls; no QQ is ever installed, so shares never reach it. Not the vendor's code.
package com.tencent.open.utils;

public interface AsynLoadImgBack {
    void onResult(int code, String path);
}
