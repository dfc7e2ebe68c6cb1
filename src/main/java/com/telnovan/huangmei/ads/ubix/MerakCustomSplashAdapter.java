/*
 * Bridges UBiX splash ads into the mediation layer through MediationCustomSplashLoader. load runs
 * a task through ThreadUtils.runOnThreadPool that creates the splash manager, stores it in
 * ubixSplash, registers a listener and calls loadAd. The listener maps load results and click,
 * show, skip and close events to the splash callbacks. isReadyCondition, receiveBidResult and
 * showAd share ubixSplash and use it only after load's task has set it. showAd places the ad into
 * the caller's ViewGroup through ThreadUtils.runOnUIThreadByThreadPool.
 */
package com.telnovan.huangmei.ads.ubix;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAdLossInfo;
import com.ubix.ssp.open.manager.UBiXAdManager;
import com.ubix.ssp.open.splash.UBiXSplashAdListener;
import com.ubix.ssp.open.splash.UBiXSplashManager;

import java.util.Map;

public class MerakCustomSplashAdapter extends MediationCustomSplashLoader {

    /**
     * Replaced on each load, so later readiness, bidding and show calls act on the newest ad.
     */
    private UBiXSplashManager ubixSplash;

    public boolean isClientBidding(){
        // True only when getBiddingType() returns 1, which selects the priced callLoadSuccess
        // overload.
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (ubixSplash != null) {
            // The manager's isValid picks ready or expired; the base class answers only when no
            // manager exists.
            return ubixSplash.isValid()?MediationConstant.AdIsReadyStatus.AD_IS_READY: MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
        }
        return super.isReadyCondition();
    }

    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // Kept in the field before loading so the success callback can read its price.
                ubixSplash = UBiXAdManager.createSpreadAd();
                ubixSplash.loadSplashAd(context.getApplicationContext(), serviceConfig.getADNNetworkSlotId(), new UBiXSplashAdListener() {
                    @Override
                    public void onAdClicked() {//广告点击回调
                        callSplashAdClicked();
                    }

                    @Override
                    public void onAdClosed() {//广告结束或关闭回调
                        callSplashAdDismiss();
                    }

                    @Override
                    public void onAdExposeFailed(AdError adError) {//广告展示异常回调
                        // Expose failures end the splash so mediation can move on.
                        String message = adError.getErrorMessage();
                        callSplashAdDismiss();
                    }

                    @Override
                    public void onAdExposed() { //广告展示回调
                        callSplashAdShow();
                    }

                    @Override
                    public void onAdLoadFailed(AdError adError) {//广告加载失败回调
                        String message = adError.getErrorMessage();
                        // The UBiX code and message are passed on unchanged.
                        callLoadFail(adError.getErrorCode(), message);
                    }

                    @Override
                    public void onAdLoadSucceed() {//广告加载成功回调
                        // Under client bidding the splash price goes along with the success;
                        // otherwise success carries no price.
                        if (isClientBidding()) {
                            callLoadSuccess(ubixSplash.getPrice());
                        } else {
                            callLoadSuccess();
                        }
                    }

                    // A response alone is not forwarded; success is reported only from
                    // onAdLoadSucceed.
                    @Override
                    public void onAdResponseSucceed() {//请求广告响应成功回调

                    }

                    @Override
                    public void onAdSkipped() {
                        //广告跳过回调
                        callSplashAdSkip();
                    }
                });
                if (ubixSplash != null) {
                    ubixSplash.loadAd();
                }

            }
        });
    }

    @Override
    public void receiveBidResult(boolean b, double v, int i, Map<String, Object> map) {
        super.receiveBidResult(b, v, i, map);
        try {
            if (b) {
                if (ubixSplash == null) {
                    return;
                }
                // The cast truncates, so a winning price of 20.5 is sent as 20; a loss instead
                // builds loss info through MerakCustomUtil.
                ubixSplash.winNotice((long)v);
            } else {
                if (ubixSplash != null) {
                    UBiXAdLossInfo ubixLossInfo = MerakCustomUtil.getLossInfo(v, i, map);
                    ubixSplash.lossNotice(ubixLossInfo);
                }
            }
        } catch (Throwable e) {
            // Errors from the notices are printed and not passed to the caller.
            e.printStackTrace();
        }
    }

    @Override
    public void showAd(final ViewGroup viewGroup) {
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (ubixSplash != null) {
                    // Skipped when no load has stored a manager; otherwise the ad is shown inside
                    // the given container.
                    ubixSplash.showAd(viewGroup);
                }
            }
        });

    }
}
