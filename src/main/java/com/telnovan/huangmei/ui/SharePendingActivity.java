/*
 * Collects the shared page's url, title, cover and abstract from web_ prefixed extras and opens a
 * Compose share screen. Each field keeps its empty default when its extra is absent, so none of
 * them is ever null. ShareContent receives this activity plus two flags: whether WeChat is
 * installed, and whether a non-empty url was supplied.
 */
package com.telnovan.huangmei.ui;

import android.os.Bundle;

import android.text.TextUtils;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import kotlin.jvm.functions.Function2;

import unnamed.BaseActivity;
import unnamed.ShareContent;

public final class SharePendingActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /** Read by ActionInvoker before it shares the app link. */
    public static final int companionToken = 0;
    public String webUrl = "";
    public String webTitle = "";
    public String webCover = "";
    public String webAbs = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String stringExtra = getIntent().getStringExtra("web_url");
        if (stringExtra != null) {
            this.webUrl = stringExtra;
        }
        String stringExtra2 = getIntent().getStringExtra("web_title");
        if (stringExtra2 != null) {
            this.webTitle = stringExtra2;
        }
        String stringExtra3 = getIntent().getStringExtra("web_cover");
        if (stringExtra3 != null) {
            this.webCover = stringExtra3;
        }
        String stringExtra4 = getIntent().getStringExtra("web_abs");
        if (stringExtra4 != null) {
            this.webAbs = stringExtra4;
        }
        // hasUrl is false both when web_url is missing and when it is empty, because the field
        // starts as "".
        boolean hasUrl = !TextUtils.isEmpty(this.webUrl);
        boolean zIsWxInstalled = WXShareCenterKt.isWxInstalled(ctx);
        ShareContent shareContent = new ShareContent(zIsWxInstalled, hasUrl, this, 0);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-433838076, true, shareContent));
    }
}
