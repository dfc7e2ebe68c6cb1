// Stand-in for the QQ connect SDK (not served): only what the app calls; no QQ is ever installed, so shares never reach it. Not the vendor's code.
package com.tencent.connect.share;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QQShare {
    public final QQToken token;
    public String shareType = "";

    public QQShare(QQToken token) {
        this.token = token;
    }

    /** QQ is not installed here: the share fails at once through the listener. */
    public void doShare(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ未安装", "QQ is not available"));
    }

    /** The parameters of the download prompt page. */
    public Bundle buildParams() {
        Bundle bundle = new Bundle();
        bundle.putString("share_type", shareType);
        return bundle;
    }
}
