package com.telnovan.huangmei.ui.user;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ComposeSetup;
import unnamed.PswContent;
import unnamed.StyleConfig;

//密码页面，界面由 Compose 构建
public final class PswActivity extends BaseActivity {
    //取自 Intent 的 mode 参数，默认为 true
    public boolean modeFlag = true;

    @Override
    public final void onCreate(Bundle p1) {
        super.onCreate(p1);
        // The extra is read before content is set. When it is absent, the default stays true.
        modeFlag = this.getIntent().getBooleanExtra("mode", true);
        PswContent content = new PswContent(this, 0);
        ComposeSetup.setContent(this, new StyleConfig(
                content, 704786851,true));
    }
}
