package com.telnovan.huangmei.ui.common;

import android.os.Bundle;

import com.prinolio.yue.R;

import unnamed.StyleConfig;
import unnamed.StringReplacer;
import unnamed.TextHelper;
import unnamed.ComposableLayout;
import unnamed.ArgPacker;
import unnamed.BaseActivity;
import unnamed.TextContent;
import unnamed.GestureMath;
import unnamed.ComposeHost;

public final class TextDisplayActivity extends BaseActivity {

    // Shows a "copied" message and puts the text on the clipboard.
    public static final void copyText(TextDisplayActivity activity, String text) {
        // The message needs a non-null context, but the clipboard copy below runs either way.
        BaseActivity context = activity.mContext;
        String message = activity.getString(R.string.copied_to_clipboard);
        if (context != null) {
            ArgPacker.showMessage(context, message, ComposableLayout.messageOptions(context));
        }
        TextHelper.copyToClipboard(activity, text);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentNavigation();
        GestureMath.setStatusBarColor(this, this.mContext.getColor(R.color.transparent));

        String text = getIntent().getStringExtra("text_content");
        // A missing extra becomes an empty string, so the screen never receives null. Literal
        // backslash-n pairs in the extra are turned into real line breaks before display.
        String content = StringReplacer.replace(text != null ? text : "", "\\n", "\n");

        // The text is drawn at size 14 and wrapped in the style config that setContent receives
        // next.
        StyleConfig style = new StyleConfig(new TextContent(content, 14, this), -1889337023, true);
        ComposeHost.setContent(this, style);
    }
}
