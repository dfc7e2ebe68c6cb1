// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only what unnamed/FeedAdLoader.kt, unnamed/RewardAdActivity.java and tool/debug/TestAdActivity.java call; every ad load answers "no fill" through the caller's own error callback. Not the vendor's code.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class TTAdNative {
    /** The no-fill code and message given to every load. */
    public static final int NO_FILL = 20001;

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    /** No ad is ever served: answers onError with "no fill". */
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        listener.onError(NO_FILL, "no fill");
    }

    /** No reward video is ever served: answers onError with "no fill". */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        listener.onError(NO_FILL, "no fill");
    }

    /** No banner is ever served: answers onError with "no fill". */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(NO_FILL, "no fill");
    }

    /** No interstitial (full-screen video) is ever served: answers onError with "no fill". */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        listener.onError(NO_FILL, "no fill");
    }

    /** No splash ad is ever served: answers onError with "no fill" at once, whatever the timeout. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        listener.onError(NO_FILL, "no fill");
    }
}
