/*
 * Runs on a screen once its content exists, to load that screen's ad; kind decides which activity
 * target is and which ad path runs. The banner kinds pass the activity and its frame to
 * BannerAdLoader. The full-screen kind requests an ad through TTAdSdk and shows it from the load
 * callback. Kinds without a case do nothing.
 */
package unnamed;

import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telnovan.huangmei.ui.nlg.NlgListActivity;
import com.telnovan.huangmei.ui.opera.OperaActivity;
import com.telnovan.huangmei.ui.web.WebActivity;

/**
 * Posted to a screen's frame once its content is set, to fill the screen's ad slot (kind 4 the
 * NlgListActivity banner frame and 20 the WebActivity banner frame, which get a banner through
 * BannerAdLoader; 5 the OperaActivity root, which asks for the full-screen ad as the first
 * commit's BizUtil.showAdIfAllowed, under the same gate as the banner).
 */
public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                NlgListActivity activity = (NlgListActivity) this.target;
                // contentContainer holds the frame lazily, and getValue gives the view the banner
                // is placed into, so this must run only after the content has been set.
                BannerAdLoader.load(activity, (FrameLayout) activity.contentContainer.getValue());
                break;
            }
            case 20: {
                WebActivity activity = (WebActivity) this.target;
                BannerAdLoader.load(activity, (FrameLayout) activity.contentFrame.getValue());
                break;
            }
            case 5: {
                OperaActivity activity = (OperaActivity) this.target;
                // For a VIP user or an ad-free state the method returns before any request, so no
                // ad is loaded or shown.
                if (RangeUtils.isVip(activity) || RangeUtils.isAdFree()) return;
                AdSlot slot = new AdSlot.Builder().setCodeId("YOUR_FULLSCREEN_CODE_ID").build();
                // The load is asynchronous: nothing is shown until onFullScreenVideoAdLoad is
                // called, and a failure is only logged with its code and message, with no retry.
                TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.d("FullscreenAd", "onError: code=" + code + ", msg=" + message);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        // The ad is shown on the activity captured when the request started, even
                        // if some time has passed since.
                        ad.showFullScreenVideoAd(activity);
                    }
                });
                break;
            }
            default:
                break;
        }
    }
}
