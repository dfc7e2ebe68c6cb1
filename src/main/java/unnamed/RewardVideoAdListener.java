/*
 * Logs each event of a reward video ad through AppLog. Only onRewardVerify does more: when
 * verification succeeds, it wraps the reward-granting lambda in a TaskRunnable and posts it to the
 * activity's UI thread. Failed verifications, reward arrival, skips, errors and completion are
 * only logged.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public final class RewardVideoAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
  public final AdActivity activity;
  public final ThunkLambda rewardGranter;

  public RewardVideoAdListener(AdActivity activity, ThunkLambda rewardGranter) {
	super();
	
	this.activity = activity;
	this.rewardGranter = rewardGranter;
  }

  @Override
  public void onAdClose() {
	final Object tag = LogTag.INSTANCE;
	AppLog.log("RewardVideo onAdClose");
  }

  @Override
  public void onAdShow() {
	final Object tag = LogTag.INSTANCE;
	AppLog.log("RewardVideo onAdShow");
  }

  @Override
  public void onAdVideoBarClick() {
	final Object tag = LogTag.INSTANCE;
	AppLog.log("RewardVideo onAdVideoBarClick");
  }

  @Override
  public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
	final Object tag = LogTag.INSTANCE;
	// Only logs validity and grants nothing, so a reward is granted only when onRewardVerify
	// reports success.
	AppLog.log("RewardVideo onRewardArrived: valid=" + isRewardValid);
  }

  @Override
  public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
	final Object tag = LogTag.INSTANCE;
	AppLog.log("RewardVideo onRewardVerify: verified=" + rewardVerify);

	if (rewardVerify)
	{
	  final TaskRunnable grantReward = new TaskRunnable(rewardGranter, 4);

	  // runOnUiThread runs the task at once when already on the UI thread, and otherwise queues it
	  // on the main thread.
	  activity.runOnUiThread(grantReward);
	}
  }

  @Override
  public void onSkippedVideo() {
	final Object tag = LogTag.INSTANCE;
	AppLog.log("RewardVideo onSkippedVideo");
  }

  @Override
  public void onVideoComplete() {
	final Object tag = LogTag.INSTANCE;
	AppLog.log("RewardVideo onVideoComplete");
  }

  @Override
  public void onVideoError() {
	final Object tag = LogTag.INSTANCE;
	AppLog.log("RewardVideo onVideoError");
  }
}
