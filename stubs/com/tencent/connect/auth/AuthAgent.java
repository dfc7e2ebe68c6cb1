// Stand-in for the QQ connect SDK (not served): only what the app calls; QQ login answers "not installed" through the app's listener. Not the vendor's code.
package com.tencent.connect.auth;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class AuthAgent {
    /** QQ is not installed on this machine: the login fails at once through the listener. */
    public void login(Activity activity, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ未安装", "QQ is not available"));
    }
}
