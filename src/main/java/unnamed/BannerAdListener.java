/*
 * Handles the result of a banner ad request. On an error, or on a null or empty ad list, it logs
 * and invokes the fallback callback. Otherwise it configures the first ad, attaches its dislike
 * and interaction listeners, and starts rendering. The host activity and container view are passed
 * on to those listeners.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class BannerAdListener implements TTAdNative.NativeExpressAdListener {
    public final HostActivity listener;
    public final BannerAction callback;
    public final ViewGroup container;

    public BannerAdListener(BannerAction callback, HostActivity activity, ViewGroup container) {
        this.callback = callback;
        this.listener = activity;
        this.container = container;
    }

    @Override
    public final void onError(int i, String message) {
        LogUtils.debug("Banner onError: code=" + i + ", msg=" + message);
        this.callback.invoke();
    }

    @Override
    public final void onNativeExpressAdLoad(List ads) {
        LogUtils.debug("Banner onNativeExpressAdLoad, count=" + (ads != null ? Integer.valueOf(ads.size()) : null));
        BannerAction callback = this.callback;
        if (ads == null || ads.isEmpty()) {
            callback.invoke();
            return;
        }
        // Only the first ad in the list is used.
        TTNativeExpressAd originalAd = (TTNativeExpressAd) ads.get(0);
        // The slide interval is in milliseconds, so this is 30 seconds.
        originalAd.setSlideIntervalTime(30000);
        BannerAction wrapper = new BannerAction(this.container, 0, new RefHolder(), originalAd);
        originalAd.setDislikeCallback(this.listener, new BannerDislikeCallback(wrapper));
        originalAd.setExpressInteractionListener(new BannerInteractionListener(callback, this.listener, this.container, originalAd, wrapper));
        // Rendering starts only after both listeners are attached, so render callbacks can reach
        // them.
        originalAd.render();
    }
}
