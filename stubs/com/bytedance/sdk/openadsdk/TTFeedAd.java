// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only what ads/FeedAdLoader.kt calls; every ad load answers "no fill" through the caller's own error callback. Not the vendor's code.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationNativeManager;

/** Never created here (no ad fills); the members exist for the caller's code. */
public interface TTFeedAd {
    int getImageMode();

    MediationNativeManager getMediationManager();

    View getAdView();

    void destroy();
}
