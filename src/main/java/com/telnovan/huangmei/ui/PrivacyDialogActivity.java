/*
 * Shows the privacy content as an edge-to-edge Compose screen. EdgeToEdge.enable runs before
 * super.onCreate, so the window is set up before the base class's own onCreate, and PrivacyContent
 * supplies the whole UI.
 */
package com.telnovan.huangmei.ui;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import unnamed.CoreActivity;
import unnamed.PrivacyContent;

public final class PrivacyDialogActivity extends CoreActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        PrivacyContent privacyContent = new PrivacyContent(this, 1);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1382745086, true, privacyContent));
    }
}
