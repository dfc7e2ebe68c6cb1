package com.telnovan.huangmei.ui.image;

import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.BitmapHolder;
import unnamed.ComposeHost;
import unnamed.DisplayBitmapContent;
import unnamed.Checks;
import unnamed.MutableState;
import unnamed.StyleConfig;

/**
 * Shows the bitmap held in BitmapHolder.current.
 */
public final class DisplayBitmapActivity extends BaseActivity {

    public final MutableState<Boolean> isLoading;

    public DisplayBitmapActivity() {
        this.isLoading = Checks.mutableStateOf(Boolean.FALSE);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStatusBarStyle();
        setTranslucentFlags();
        DisplayBitmapContent content = new DisplayBitmapContent(this, 0);
        ComposeHost.setContent(this, new StyleConfig(content, 1833518031, true));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the shared holder lets the bitmap be collected once this screen is gone.
        BitmapHolder.current = null;
    }
}
