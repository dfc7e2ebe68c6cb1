// Stand-in for the QQ connect SDK (not served): only what the app calls; no QQ is ever installed, so shares never reach it. Not the vendor's code.
package com.tencent.connect.share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.open.utils.AsynLoadImgBack;
import com.tencent.tauth.IUiListener;

/** Continues a share once its local image was scaled: hands the share to QQShare. */
public class ImageCompressCallback implements AsynLoadImgBack {
    private final QQShare share;
    private final Bundle params;
    private final IUiListener listener;
    private final Activity activity;

    public ImageCompressCallback(QQShare share, Bundle params, String title, String summary, IUiListener listener,
            Activity activity) {
        this.share = share;
        this.params = params;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String path) {
        share.doShare(activity, params, listener);
    }
}
