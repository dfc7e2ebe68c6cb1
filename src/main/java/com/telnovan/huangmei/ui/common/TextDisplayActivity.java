/*
 * Shows a string passed in the intent as full-screen Compose content, and offers a helper that
 * copies text to the clipboard. onCreate reads the "text_content" extra, turns escaped newlines
 * into real ones, and passes the result to the text screen together with this activity.
 */
package com.telnovan.huangmei.ui.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;

import com.prinolio.yue.R;

import unnamed.BaseActivity;
import unnamed.TextDisplayScreenKt;
import unnamed.Toasts;

public final class TextDisplayActivity extends BaseActivity {

    // Shows a "copied" message and puts the text on the clipboard.
    public static final void copyToClipboard(TextDisplayActivity activity, String text) {
        BaseActivity context = activity.mContext;
        String message = activity.getString(R.string.copied_to_clipboard);
        // The toast is skipped when mContext is null, but the clipboard is still written in every
        // case.
        if (context != null) {
            Toasts.showToast(context, message, ContextCompat.getMainExecutor(context));
        }
        ((ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentNavigation();
        getWindow().setStatusBarColor(this.mContext.getColor(R.color.transparent));

        String text = getIntent().getStringExtra("text_content");
        // A missing extra gives an empty screen. Each two-character backslash-n sequence becomes a
        // line break, so the text a\nb shows as two lines.
        String content = (text != null ? text : "").replace("\\n", "\n");

        Object style = ComposableLambdaKt.composableLambdaInstance(-1889337023, true, TextDisplayScreenKt.textContent(content, 14, this));
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) style);
    }
}
