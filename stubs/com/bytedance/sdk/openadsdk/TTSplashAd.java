// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only what tool/debug/TestAdActivity.java calls; never created here (no ad fills). Not the vendor's code.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A splash ad; its view goes into the container. */
public interface TTSplashAd {
    View getSplashView();
}
