// Stand-in for the QQ connect SDK (not served): only what the app calls; no QQ is ever installed, so shares never reach it. Not the vendor's code.
package com.tencent.connect.share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.open.utils.AsynLoadImgBack;
import com.tencent.tauth.IUiListener;

/** Continues a share once its remote image was saved locally: hands the share to QQShare. */
public class ImageSaveCallback implements AsynLoadImgBack {
    public QQShare share;
    public Bundle params;
    public String title;
    public String summary;
    public IUiListener listener;
    public Activity activity;

    @Override
    public void onResult(int code, String path) {
        share.doShare(activity, params, listener);
    }
}
