/*
 * Listens to the ad SDK's reward video loading. It logs each callback, keeps the loaded ad in a
 * shared holder, and shows the ad once caching completes. A shared BooleanRef makes sure only one
 * of the two cached callbacks starts showing, and only while the activity is not finishing. Errors
 * are forwarded to the UI thread through AdErrorNotifier.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public final class RewardVideoPreloadListener implements TTAdNative.RewardVideoAdListener {
    public final AdBaseActivity activity;
    public final EndCallback adSlot;
    public final EventHolder adHolder;
    public final BooleanRef loadingFlag;
    public final SwitchFunction callback;

    public RewardVideoPreloadListener(AdBaseActivity adBaseActivity, EndCallback endCallback, EventHolder eventHolder, BooleanRef loadingFlag, SwitchFunction switchFunction) {
        this.activity = adBaseActivity;
        this.adSlot = endCallback;
        this.adHolder = eventHolder;
        this.loadingFlag = loadingFlag;
        this.callback = switchFunction;
    }

    @Override
    public final void onError(int code, String message) {
        Object appLogger = AppLogger.INSTANCE;
        DeviceCompatHelper.appendLog("RewardVideo preload onError: code=" + code + ", msg=" + message);
        // The error is reported on the UI thread, with the SDK's code and message passed through
        // unchanged.
        this.activity.runOnUiThread(new AdErrorNotifier(this.adSlot, code, message, 0));
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd tTRewardVideoAd) {
        Object appLogger = AppLogger.INSTANCE;
        DeviceCompatHelper.appendLog("RewardVideo preload onRewardVideoAdLoad");
        // The loaded ad is kept in the shared holder, so a cached callback that brings no ad can
        // still find it.
        this.adHolder.element = tTRewardVideoAd;
    }

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd tTRewardVideoAd) {
        Object appLogger = AppLogger.INSTANCE;
        DeviceCompatHelper.appendLog("RewardVideo preload onRewardVideoCached");
        TTRewardVideoAd ad = tTRewardVideoAd;
        // If the SDK passes null here, the ad saved by the earlier load callback is used.
        if (ad == null) {
            ad = (TTRewardVideoAd) this.adHolder.element;
        }
        if (ad != null) {
            BooleanRef shown = this.loadingFlag;
            // The shared flag lets only the first cached callback that finds an ad show it. If
            // both cached variants fire, the second sees true and does nothing. A finishing
            // activity is skipped and leaves the flag false.
            if (!shown.element) {
                AdBaseActivity adBaseActivity = this.activity;
                if (!adBaseActivity.isFinishing()) {
                    shown.element = true;
                    adBaseActivity.runOnUiThread(new RewardVideoShowTask(adBaseActivity, this.callback, ad, 1));
                }
            }
        }
    }

    @Override
    public final void onRewardVideoCached() {
        Object appLogger = AppLogger.INSTANCE;
        DeviceCompatHelper.appendLog("RewardVideo preload onRewardVideoCached (no-arg)");
        // The no-argument variant can only use the ad stored by onRewardVideoAdLoad. If the load
        // callback has not run, nothing is shown.
        TTRewardVideoAd tTRewardVideoAd = (TTRewardVideoAd) this.adHolder.element;
        if (tTRewardVideoAd != null) {
            BooleanRef shown = this.loadingFlag;
            if (!shown.element) {
                AdBaseActivity adBaseActivity = this.activity;
                if (!adBaseActivity.isFinishing()) {
                    shown.element = true;
                    adBaseActivity.runOnUiThread(new RewardVideoShowTask(adBaseActivity, this.callback, tTRewardVideoAd, 0));
                }
            }
        }
    }
}
