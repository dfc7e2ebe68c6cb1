// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only what ads/FeedAdLoader.kt and unnamed/RewardAdActivity.java call; every ad load answers "no fill" through the caller's own error callback. Not the vendor's code.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Never created here (no ad fills); the members exist for the caller's code. */
public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdClose();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }
}
