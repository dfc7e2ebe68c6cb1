/*
 * Receives the interaction callbacks of one native express banner ad and logs each event. A render
 * failure and a dismissal are passed on to the two CaseDispatcher callbacks given at construction.
 * A successful render puts the rendered view into the container in place of whatever was there.
 * The container's tag is state shared between renders: it records which ad is showing, and an
 * older ad found there is destroyed before the swap.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class BannerAdListener2 implements TTNativeExpressAd.AdInteractionListener {
    public final CaseDispatcher onRenderFailCallback;
    public final AdBaseActivity activity;
    public final ViewGroup container;
    public final TTNativeExpressAd ad;
    public final CaseDispatcher onDismissCallback;

    public BannerAdListener2(CaseDispatcher onRenderFail, AdBaseActivity activity, ViewGroup container, TTNativeExpressAd ad, CaseDispatcher onDismiss) {
        this.onRenderFailCallback = onRenderFail;
        this.activity = activity;
        this.container = container;
        this.ad = ad;
        this.onDismissCallback = onDismiss;
    }

    @Override
    public final void onAdClicked(View view, int i) {
        Object logger = AppLogger.INSTANCE;
        LogHelper.log("Banner onAdClicked");
    }

    @Override
    public final void onAdDismiss() {
        Object logger = AppLogger.INSTANCE;
        LogHelper.log("Banner onAdDismiss");
        this.onDismissCallback.invoke();
    }

    @Override
    public final void onAdShow(View view, int i) {
        Object logger = AppLogger.INSTANCE;
        LogHelper.log("Banner onAdShow");
    }

    @Override
    public final void onRenderFail(View view, String str, int i) {
        Object logger = AppLogger.INSTANCE;
        LogHelper.log("Banner onRenderFail: code=" + i + ", msg=" + str);
        this.onRenderFailCallback.invoke();
    }

    @Override
    public final void onRenderSuccess(View view, float f, float f2) {
        Object logger = AppLogger.INSTANCE;
        LogHelper.log("Banner onRenderSuccess: w=" + f + ", h=" + f2);
        // Nothing is attached when no view arrives or the activity is finishing or destroyed, so a
        // late render never touches a dead window, and the tag keeps its old ad.
        if (view == null || this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        ViewGroup viewGroup = this.container;
        Object tag = viewGroup.getTag();
        TTNativeExpressAd previousAd = tag instanceof TTNativeExpressAd ? (TTNativeExpressAd) tag : null;
        TTNativeExpressAd currentAd = this.ad;
        // the container's tag holds the banner currently shown in it
        if (previousAd != null && previousAd != currentAd) {
            // Only a different ad is destroyed, so re-rendering the ad already stored in the tag
            // does not destroy it. A failed destroy is only logged, and the new banner is still
            // attached.
            try {
                previousAd.destroy();
            } catch (Exception e) {
                Object logger2 = AppLogger.INSTANCE;
                LogHelper.log("Old banner destroy exception: " + e.getMessage());
            }
        }
        // The tag is updated before the views are swapped, so the next render treats this ad as
        // the one to replace.
        viewGroup.setTag(currentAd);
        viewGroup.removeAllViews();
        viewGroup.addView(view);
        viewGroup.setVisibility(0);
    }
}
