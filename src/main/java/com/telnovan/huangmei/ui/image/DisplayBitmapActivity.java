/*
 * Shows one bitmap full screen with Compose. The bitmap comes through the static
 * BitmapHolder.bitmap rather than the intent; onDestroy clears it, so it has to be set again
 * before each launch.
 */
package com.telnovan.huangmei.ui.image;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import unnamed.BaseActivity;
import unnamed.BitmapHolder;
import unnamed.DisplayBitmapContent;

/**
 * Shows the bitmap held in BitmapHolder.bitmap.
 */
public final class DisplayBitmapActivity extends BaseActivity {

    /**
     * Loading flag for the content; starts false.
     */
    public final MutableState<Boolean> isLoading;
    /** Set once the bitmap was saved to the gallery (DownloadBitmapAction). */
    public final MutableState<Boolean> saved = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public DisplayBitmapActivity() {
        this.isLoading = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyStatusBarStyle();
        setTranslucentFlags();
        DisplayBitmapContent content = new DisplayBitmapContent(this, 0);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1833518031, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the static reference lets the bitmap be garbage-collected after the screen
        // closes; a later launch that does not set it again finds null.
        BitmapHolder.bitmap = null;
    }
}
