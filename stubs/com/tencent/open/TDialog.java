// Stand-in for the QQ connect SDK (not served): only what the app calls; no QQ is ever installed, so shares never reach it. Not the vendor's code.
package com.tencent.open;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

/** The SDK's "get QQ" page; here a dialog that says QQ is not installed. */
public class TDialog extends Dialog {
    public TDialog(Context context, String url, IUiListener listener, QQToken token) {
        super(context);
        TextView text = new TextView(context);
        text.setText("QQ未安装");
        setContentView(text);
    }
}
