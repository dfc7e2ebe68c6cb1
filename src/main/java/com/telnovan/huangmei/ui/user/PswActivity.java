/*
 * Hosts the password screen. onCreate reads the boolean "mode" extra into modeFlag, then installs
 * a Compose lambda built from PswContent with this activity.
 */
package com.telnovan.huangmei.ui.user;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import unnamed.BaseActivity;
import unnamed.PswContent;

//密码页面，界面由 Compose 构建
public final class PswActivity extends BaseActivity {
    public static final int defaultMode = 0;
    //取自 Intent 的 mode 参数，默认为 true
    public boolean modeFlag = true;

    @Override
    public final void onCreate(Bundle p1) {
        super.onCreate(p1);
        // This read comes before setContent, so modeFlag holds the Intent's value before any
        // composition can read it.
        modeFlag = this.getIntent().getBooleanExtra("mode", true);
        PswContent content = new PswContent(this, 0);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(
                704786851, true, content));
    }
}
