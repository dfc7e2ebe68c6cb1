/*
 * Callback for a full-screen video ad load from the ad SDK. Every callback clears the shared
 * InterstitialState.isLoading flag and logs. A successful load stores the ad in the shared
 * EventHolder, and either cached callback shows an ad through InterstitialHelper with the load and
 * cache listeners.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class InterstitialVideoAdListener implements TTAdNative.FullScreenVideoAdListener {
    public final EventHolder adHolder;
    public final LoadListener loadListener;
    public final CacheListener cacheListener;

    public InterstitialVideoAdListener(EventHolder eventHolder, LoadListener loadListener, CacheListener cacheListener) {
        this.adHolder = eventHolder;
        this.loadListener = loadListener;
        this.cacheListener = cacheListener;
    }

    @Override
    public final void onError(final int code, final String message) {
        InterstitialState.isLoading = false;
        Object logger = AdLogger.INSTANCE;
        // Errors are only logged here, and neither listener is called.
        AdLog.log("Interstitial onError: code=" + code + ", msg=" + message);
    }

    @Override
    public final void onFullScreenVideoAdLoad(final TTFullScreenVideoAd element) {
        InterstitialState.isLoading = false;
        Object logger = AdLogger.INSTANCE;
        AdLog.log("Interstitial onFullScreenVideoAdLoad");
        this.adHolder.element = element;
    }

    @Override
    public final void onFullScreenVideoCached() {
        InterstitialState.isLoading = false;
        Object logger = AdLogger.INSTANCE;
        AdLog.log("Interstitial onFullScreenVideoCached (no-arg)");
        // Shows whatever ad the holder contains, which is the ad from onFullScreenVideoAdLoad when
        // that callback came first.
        InterstitialHelper.show(this.adHolder, this.loadListener, this.cacheListener, (TTFullScreenVideoAd) this.adHolder.element);
    }

    @Override
    public final void onFullScreenVideoCached(final TTFullScreenVideoAd ad) {
        InterstitialState.isLoading = false;
        Object logger = AdLogger.INSTANCE;
        AdLog.log("Interstitial onFullScreenVideoCached");
        // Uses the ad passed in by the SDK rather than the holder's copy.
        InterstitialHelper.show(this.adHolder, this.loadListener, this.cacheListener, ad);
    }
}
