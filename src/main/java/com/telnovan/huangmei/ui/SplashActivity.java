/*
 * Shows a Compose splash screen and runs a countdown coroutine in the lifecycle scope, which is
 * cancelled when the activity is destroyed. A main-looper handler is created with the activity.
 * directToHome clears every callback and message queued on that handler before starting
 * HomeActivity and finishing, so nothing left on it runs after the jump.
 */
package com.telnovan.huangmei.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function2;

import unnamed.ContextRunner;
import unnamed.CoreActivity;
import unnamed.SplashContent;
import unnamed.SplashHandler;
import unnamed.SplashLaunchSuspend;

public final class SplashActivity extends CoreActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * 3000 ms in total and 1000 ms per tick; both values are final and set only in the
     * constructor.
     */
    public final int splashDelayMs;
    public final long tickIntervalMs;
    public final SplashHandler handler;

    public SplashActivity() {
        this.splashDelayMs = 3000;
        this.tickIntervalMs = 1000L;
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new SplashHandler(this, mainLooper, 8);
    }

    public final void directToHome(View view) {
        this.handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int sdkInt = Build.VERSION.SDK_INT;
        // Android 8.0/8.1 reject fixed orientation on translucent activities
        if (sdkInt != 26 && sdkInt != 27) {
            // 1 is SCREEN_ORIENTATION_PORTRAIT and -1 is SCREEN_ORIENTATION_UNSPECIFIED. A device
            // with a 411dp smallest width is locked to portrait, while one with 720dp is left
            // free.
            int i = getResources().getConfiguration().smallestScreenWidthDp < 600 ? 1 : -1;
            // The orientation is requested only when it differs, so an orientation that already
            // matches triggers no new request.
            if (getRequestedOrientation() != i) {
                setRequestedOrientation(i);
            }
        }
        EdgeToEdge.enable(this);
        SplashContent splashContent = new SplashContent(this, 1);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1417419418, true, splashContent));
        ContextRunner.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (scope, cont) -> SplashLaunchSuspend.countDown(this, cont), 3);
    }
}
