package com.telnovan.huangmei.ui;

import android.os.Bundle;

import unnamed.ComposeHost;
import unnamed.CoreActivity;
import unnamed.GestureMath;
import unnamed.PrivacyContent;
import unnamed.StyleConfig;

public final class PrivacyDialogActivity extends CoreActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        GestureMath.setEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        PrivacyContent privacyContent = new PrivacyContent(this, 1);
        ComposeHost.setContent(this, new StyleConfig(privacyContent, -1382745086, true));
    }
}
