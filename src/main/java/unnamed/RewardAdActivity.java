/*
 * Activity base that wraps the reward-video ad SDK. Subclasses call loadRewardAd to fetch an ad
 * into a single field and showRewardAd to play it, and override the three empty hooks to react.
 * The SDK reaches the hooks through the listener attached at load time, so only ads loaded here
 * fire them.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.prinolio.yue.R;

/**
 * Base of the screens that offer a reward video (lyrics copy, NLG list). The ad is preloaded by
 * loadRewardAd and played by showRewardAd; a verified reward calls onRewardVerified, closing the
 * ad calls onRewardAdClosed. With no ad loaded, showing one only tells the user so: nothing that
 * needs a watched ad is granted.
 */
public abstract class RewardAdActivity extends BaseActivity {
    /** Reward video code id, as in ads/AdUtil. */
    public static final String REWARD_CODE_ID = "YOUR_REWARD_CODE_ID";
    private static final String TAG = "RewardAd";
    /**
     * Holds at most one loaded ad. showRewardAd clears it before playing, so the same ad is never
     * shown twice.
     */
    private TTRewardVideoAd rewardAd;

    /** Preloads a reward video; a successful load replaces any ad still held. */
    public final void loadRewardAd() {
        // The code id is the only slot setting; every other AdSlot option keeps the builder's
        // default.
        AdSlot slot = new AdSlot.Builder().setCodeId(REWARD_CODE_ID).build();
        TTAdSdk.getAdManager().createAdNative(getApplicationContext()).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load only logs and nothing retries; rewardAd keeps any ad it already
                // held.
                Log.d(TAG, "reward ad not loaded: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The listener is attached before the ad is stored, so a later play reports close
                // and reward to this activity's hooks.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        onRewardAdClosed();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Only a verified reward is granted; a failed one is only logged.
                        if (rewardVerify) {
                            onRewardVerified();
                        } else {
                            Log.d(TAG, "reward not verified: " + errorCode + ", " + errorMsg);
                        }
                    }
                });
                rewardAd = ad;
                // Called after rewardAd is set, so a subclass may call showRewardAd from this
                // hook.
                onRewardAdLoaded();
            }
        });
    }

    /** Plays the loaded ad once and preloads the next; with none loaded, only a toast. */
    public final void showRewardAd() {
        TTRewardVideoAd ad = rewardAd;
        if (ad != null) {
            // Cleared first, so a hook or a second tap that calls showRewardAd again finds no ad
            // instead of one already shown.
            rewardAd = null;
            ad.showRewardVideoAd(this);
            // The next ad loads while this one plays, so a later showRewardAd need not wait; when
            // that load finishes it fires onRewardAdLoaded.
            loadRewardAd();
        } else {
            // No ad held (still loading, or the load failed): a short toast only, and no hook is
            // called.
            Toast.makeText(this, getString(R.string.no_ad_available), Toast.LENGTH_SHORT).show();
        }
    }

    /** Called once a reward video has loaded and can be shown. */
    public void onRewardAdLoaded() {
    }

    /** Called when the reward video is closed, whether or not the reward was earned. */
    public void onRewardAdClosed() {
    }

    /** Called once the SDK verifies the reward for a watched video. */
    public void onRewardVerified() {
    }
}
