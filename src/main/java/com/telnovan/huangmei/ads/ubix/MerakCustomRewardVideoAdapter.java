/*
 * Bridges UBiX rewarded video ads into the mediation layer through
 * MediationCustomRewardVideoLoader. load creates a UBiXRewardVideoManager in a task given to
 * ThreadUtils.runOnThreadPool and stores it in rewardVideoManager. The task then registers a
 * listener and calls loadAd; the listener forwards load, cache, show, click, skip, completion,
 * reward, close and error events to the matching call methods. isReadyCondition, receiveBidResult
 * and showAd read the same field. Until load's task has set it, they fall back to the base
 * readiness check, skip the UBiX notices and show nothing.
 */
package com.telnovan.huangmei.ads.ubix;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAdLossInfo;
import com.ubix.ssp.open.manager.UBiXAdManager;
import com.ubix.ssp.open.video.UBiXRewardVideoAdListener;
import com.ubix.ssp.open.video.UBiXRewardVideoManager;

import java.util.Map;

public class MerakCustomRewardVideoAdapter extends MediationCustomRewardVideoLoader {
    /**
     * Replaced by every load, so readiness, bidding and show calls act on the most recent request.
     */
    private UBiXRewardVideoManager rewardVideoManager;

    /**
     * True only when getBiddingType() returns 1; it chooses which callLoadSuccess overload reports
     * the load.
     */
    public boolean isClientBidding(){
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The manager's isValid picks ready or expired; without a manager the base class answers.
        if (rewardVideoManager != null) {
            return rewardVideoManager.isValid()?MediationConstant.AdIsReadyStatus.AD_IS_READY: MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
        }
        return super.isReadyCondition();
    }

    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                //加载激励视频广告
                rewardVideoManager = UBiXAdManager.createRewardVideoAd();
                rewardVideoManager.loadRewardVideoAd(context.getApplicationContext(), serviceConfig.getADNNetworkSlotId(), new UBiXRewardVideoAdListener() {
                    @Override
                    public void onAdLoadSucceed() {//激励视频广告加载成功
                        // Under client bidding the manager's price goes along with the success,
                        // e.g. a price of 800 reaches the mediation layer as 800; otherwise
                        // success carries no price.
                        if (isClientBidding()) {
                            callLoadSuccess(rewardVideoManager.getPrice());
                        } else {
                            callLoadSuccess();
                        }

                    }

                    @Override
                    public void onVideoCached() {//激励视频素材缓存成功
                        callAdVideoCache();
                    }

                    @Override
                    public void onAdClosed() {
                        callRewardVideoAdClosed();
                    }

                    @Override
                    public void onAdExposed() {
                        callRewardVideoAdShow();
                    }

                    // Playback start is not forwarded.
                    @Override
                    public void onVideoPlayStarted() {

                    }

                    @Override
                    public void onVideoPlayCompleted() {
                        //视频播放完成回调
                        callRewardVideoComplete();
                    }

                    @Override
                    public void onVideoRewarded() {
                        // The SDK's reward callback has no arguments, so the reward is reported as
                        // verified with an empty name, amount 0 and null custom data.
                        callRewardVideoRewardVerify(new MediationRewardItem() {
                            @Override
                            public String getRewardName() {
                                return "";
                            }

                            @Override
                            public float getAmount() {
                                return 0;
                            }

                            @Override
                            public boolean rewardVerify() {
                                return true;
                            }

                            @Override
                            public Map<String, Object> getCustomData() {
                                return null;
                            }
                        });
                    }

                    @Override
                    public void onError(AdError adError) {
                        //广告错误回调
                        callLoadFail(adError.getErrorCode(), adError.getErrorMessage());
                        // One UBiX error produces two callbacks: a load failure with the UBiX code
                        // and message, then a reward video error.
                        callRewardVideoError();
                    }

                    @Override
                    public void onVideoSkipped() {
                        callRewardVideoSkippedVideo();
                    }

                    @Override
                    public void onVideoClicked() {
                        //广告点击回调
                        callRewardVideoAdClick();
                    }
                });
                rewardVideoManager.loadAd();
            }
        });
    }

    @Override
    public void receiveBidResult(boolean b, double v, int i, Map<String, Object> map) {
        // After the base class, a win sends the price truncated to a long, so 15.6 becomes 15. A
        // loss sends loss info from MerakCustomUtil.
        super.receiveBidResult(b, v, i, map);
        try {
            if (b) {
                if (rewardVideoManager == null) {
                    return;
                }

                rewardVideoManager.winNotice((long)v);
            } else {
                if (rewardVideoManager != null) {
                    UBiXAdLossInfo ubixLossInfo = MerakCustomUtil.getLossInfo(v, i, map);
                    rewardVideoManager.lossNotice(ubixLossInfo);
                }
            }
        } catch (Throwable e) {
            // Errors from the notices are printed and not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void showAd(final Activity activity) {
        //在主线程中展示广告
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                //开始展示激励视频广告
                if (rewardVideoManager != null) {
                    // If load's task has not yet stored a manager, nothing is shown and no
                    // callback fires.
                    rewardVideoManager.showRewardVideo(activity);
                }
            }
        });
    }
}
