package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * The banner slot of the detail screens (accompaniment, show, video, web page), as the first
 * commit's AdBaseActivity.loadBannerAd: unless ads are withheld (RangeUtils.isVip / isAdFree), asks
 * the ad SDK for a banner under the banner code id (ads/AdUtil's) and puts the first one into the
 * screen's banner frame; on an error the frame stays as it is.
 */
public final class BannerAdLoader {
    public static final String BANNER_CODE_ID = "YOUR_BANNER_CODE_ID";
    private static final String TAG = "BannerAd";

    private BannerAdLoader() {
    }

    public static void load(Activity activity, ViewGroup container) {
        // No ad on a reviewing version or within the user's first day.
        if (RangeUtils.isVip(activity) || RangeUtils.isAdFree()) return;
        AdSlot slot = new AdSlot.Builder().setCodeId(BANNER_CODE_ID).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "Banner onError: code=" + code + ", msg=" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad is used; an empty list leaves the frame as it is.
                if (!ads.isEmpty()) {
                    container.removeAllViews();
                    container.addView(ads.get(0).getExpressAdView());
                }
            }
        });
    }
}
