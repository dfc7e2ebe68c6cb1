/*
 * Adapts a UBiX interstitial ad to the mediation framework's custom interstitial loader. load()
 * creates the interstitial manager on the thread pool and relays its load, show, click and close
 * events to the base class, reporting the ad's price on success only under client bidding.
 * showAd() and isReadyCondition() use the manager stored by load(), and receiveBidResult()
 * forwards the auction result as a win or loss notice.
 */
package com.telnovan.huangmei.ads.ubix;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.interstitial.UBiXInterstitialAdListener;
import com.ubix.ssp.open.interstitial.UBiXInterstitialManager;
import com.ubix.ssp.open.manager.UBiXAdManager;

import java.util.Map;

public class MerakCustomInterstitialAdapter extends MediationCustomInterstitialLoader {

    /**
     * Assigned inside the pooled task in load(); null until then, which showAd and
     * isReadyCondition check for.
     */
    private UBiXInterstitialManager interstitialManager;

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Without a manager the base class answers; with one, validity decides between ready and
        // expired.
        if(interstitialManager != null) {
            if(interstitialManager.isValid()) {
                return MediationConstant.AdIsReadyStatus.AD_IS_READY;
            } else{
                return MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
            }
        } else {
            return super.isReadyCondition();
        }
    }

    @Override
    public void showAd(final Activity activity) {
        // The runnable re-checks the manager when it runs, so a call before load() has created one
        // does nothing.
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if(interstitialManager != null) {
                    interstitialManager.showAd(activity);
                }
            }
        });
    }

    // bidding type 1: client bidding
    public boolean isClientBidding() {
        // Decides whether onAdLoadSucceed passes the interstitial's price to the mediation layer.
        return getBiddingType() == 1;
    }

    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig mediationCustomServiceConfig) {
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // Unlike the banner adapter, no sub ad type is checked here, so every config
                // creates an interstitial.
                interstitialManager = UBiXAdManager.createInterstitialAd();
                interstitialManager.loadInterstitialAd(context.getApplicationContext(), mediationCustomServiceConfig.getADNNetworkSlotId(), new UBiXInterstitialAdListener() {

                    @Override
                    public void onAdLoadFailed(AdError adError) {
                        adError.getErrorCode();
                        adError.getErrorMessage();
                        // The SDK error code and message are passed through unchanged.
                        callLoadFail(adError.getErrorCode(), adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoadSucceed() {
                        // Under client bidding, success carries the ad's price; otherwise no price
                        // is given.
                        if (isClientBidding()) {
                            callLoadSuccess(interstitialManager.getPrice());
                        } else {
                            callLoadSuccess();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        callInterstitialShow();
                    }

                    @Override
                    public void onAdClosed() {
                        callInterstitialClosed();
                    }

                    @Override
                    public void onAdClicked() {
                        callInterstitialAdClick();
                    }

                    @Override
                    public void onAdExposeFailed(AdError adError) {

                    }
                });
                // loadAd is called only after loadInterstitialAd has been given the slot id and
                // listener.
                interstitialManager.loadAd();
            }
        });
    }

    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int loseReason, Map<String, Object> extraOffer) {
        // A win sends the price as a long, dropping the fraction (e.g. 8.5 becomes 8); a loss
        // sends the info from MerakCustomUtil. Exceptions from either notice are only printed.
        super.receiveBidResult(isWin, winPrice, loseReason, extraOffer);
        if(isWin){
            if(interstitialManager == null) return;
            try {
                interstitialManager.winNotice((long)winPrice);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }else {
            try {
                if(interstitialManager != null) {
                    interstitialManager.lossNotice(MerakCustomUtil.getLossInfo(winPrice, loseReason, extraOffer));
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
