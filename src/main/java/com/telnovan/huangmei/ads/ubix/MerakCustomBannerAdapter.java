/*
 * Adapts a UBiX banner ad to the mediation framework's custom banner loader. load() creates and
 * loads the banner on the thread pool and forwards its load, show, click and close callbacks to
 * the base class. getAdView() and isReadyCondition() read the manager that load() stores and fall
 * back while it is still null. receiveBidResult() passes the auction outcome back to the banner as
 * a win or loss notice.
 */
package com.telnovan.huangmei.ads.ubix;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.banner.UBiXBannerAdListener;
import com.ubix.ssp.open.banner.UBiXBannerManager;
import com.ubix.ssp.open.manager.UBiXAdManager;

import java.util.Map;

public class MerakCustomBannerAdapter extends MediationCustomBannerLoader {

    /**
     * Assigned inside the pooled task in load(), so it is null before that task runs and the other
     * methods check it.
     */
    private UBiXBannerManager uBiXBannerManager;

    @Override
    public View getAdView() {
        return uBiXBannerManager == null ? null : uBiXBannerManager.getBannerView();
    }

    // bidding type 1: client bidding
    public boolean isClientBidding() {
        // Decides whether onAdLoadSucceed passes the banner's own price to the mediation layer.
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // A null manager means nothing was created yet, so the base class decides; otherwise
        // validity maps to ready or expired.
        if (uBiXBannerManager != null) {
            if(uBiXBannerManager.isValid()) {
                return MediationConstant.AdIsReadyStatus.AD_IS_READY;
            } else{
                return MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
            }
        } else {
            return super.isReadyCondition();
        }
    }

    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig mediationCustomServiceConfig) {
        // Loading runs on the thread pool, so the manager may still be null when load() returns.
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // Any value other than 3, e.g. 1, creates no manager and reports failure at once
                // with code 0 and a fixed message.
                switch (mediationCustomServiceConfig.getSubAdtype()) {
                    // only sub ad type 3 is supported
                    case 3:
                        uBiXBannerManager = UBiXAdManager.createBannerAd();
                        // The application context is passed instead of the given one, and the
                        // listener relays SDK events to the mediation callbacks.
                        uBiXBannerManager.loadBannerAd(context.getApplicationContext(), mediationCustomServiceConfig.getADNNetworkSlotId(), new UBiXBannerAdListener() {

                            @Override
                            public void onAdLoadFailed(AdError adError) {
                                adError.getErrorMessage();
                                // The SDK error code and message are passed through unchanged.
                                callLoadFail(adError.getErrorCode(), adError.getErrorMessage());
                            }

                            @Override
                            public void onAdLoadSucceed() {
                                // Under client bidding, success carries the banner's price;
                                // otherwise success carries no price.
                                if (isClientBidding()) {
                                    callLoadSuccess(uBiXBannerManager.getPrice());
                                } else {
                                    callLoadSuccess();
                                }
                            }

                            @Override
                            public void onAdExposed() {
                                callBannerAdShow();
                            }

                            @Override
                            public void onAdClosed() {
                                callBannerAdClosed();
                            }

                            @Override
                            public void onAdClicked() {
                                callBannerAdClick();
                            }

                            @Override
                            public void onAdExposeFailed(AdError adError) {
                                adError.getErrorMessage();
                            }
                        });
                        if (uBiXBannerManager != null) {
                            // loadAd is called only after loadBannerAd has been given the slot id
                            // and listener.
                            uBiXBannerManager.loadAd();
                        }
                        break;
                    default:
                        callLoadFail(0, "unsupport_ad_sub_type");
                }
            }
        });
    }

    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int loseReason, Map<String, Object> extraOffer) {
        // The base class is told first; then a win sends the price truncated to a long, e.g. 12.9
        // becomes 12, and a loss sends the info built by MerakCustomUtil.
        super.receiveBidResult(isWin, winPrice, loseReason, extraOffer);
        if(isWin){
            if(uBiXBannerManager == null) return;
            // Exceptions thrown by the notices are caught and printed, so they do not propagate to
            // the caller.
            try {
                uBiXBannerManager.winNotice((long)winPrice);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }else {
            try {
                if(uBiXBannerManager != null) {
                    uBiXBannerManager.lossNotice(MerakCustomUtil.getLossInfo(winPrice, loseReason, extraOffer));
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
