// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only what tool/debug/TestAdActivity.java calls; never created here (no ad fills). Not the vendor's code.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** An interstitial (full-screen video) ad. */
public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity);
}
