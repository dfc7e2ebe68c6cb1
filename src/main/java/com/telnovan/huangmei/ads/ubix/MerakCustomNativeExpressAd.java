/*
 * Wraps one UBiX NativeExpressAd as an express mediation native ad. The constructor stores the ad,
 * the class's only state, and sets its price under client bidding. getExpressView and
 * isReadyCondition read from the stored ad, and receiveBidResult sends it win or loss notices.
 * render asks the SDK to render it and relays render, show, click and close events to the
 * mediation callbacks.
 */
package com.telnovan.huangmei.ads.ubix;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXAdLossInfo;
import com.ubix.ssp.open.nativee.express.NativeExpressAd;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressInteractionListener;

import java.util.Map;

public class MerakCustomNativeExpressAd extends MediationCustomNativeAd {

    private NativeExpressAd expressAd;
    public MerakCustomNativeExpressAd(boolean isClientBidding, NativeExpressAd ad) {
        expressAd = ad;
        setExpressAd(true);
        if (isClientBidding) {
            setBiddingPrice(ad.getPrice());
        }
    }

    @Override
    public View getExpressView() {
        // With no wrapped ad the view is null; otherwise it is the view the SDK produces.
        if (expressAd != null) {
            return expressAd.getNativeExpressView();
        }
        return null;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The ad's isValid picks ready or expired; the base class decides only when no ad is
        // wrapped.
        if (expressAd != null) {
            return expressAd.isValid()?MediationConstant.AdIsReadyStatus.AD_IS_READY: MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
        }
        return super.isReadyCondition();
    }

    @Override
    public void receiveBidResult(boolean b, double v, int i, Map<String, Object> map) {
        // The base class hears the outcome first; the UBiX notices follow.
        super.receiveBidResult(b, v, i, map);
        try {
            if (b) {
                if (expressAd == null) {
                    return;
                }
                // The cast truncates toward zero, so a winning price of 12.9 is reported as 12.
                expressAd.winNotice((long)v);
            } else {
                if (expressAd != null) {
                    // The loss info carries a reason derived from i and the price v, built by
                    // MerakCustomUtil.getLossInfo.
                    UBiXAdLossInfo ubixLossInfo = MerakCustomUtil.getLossInfo(v, i, map);
                    expressAd.lossNotice(ubixLossInfo);
                }
            }
        } catch (Throwable e) {
            // Errors from building or sending the notices are printed and not passed on to the
            // caller.
            e.printStackTrace();
        }
    }

    @Override
    public void render() {
        super.render();
        // Render results and user events arrive through this listener, each mapped to one
        // mediation callback; an expose failure is not forwarded.
        expressAd.renderExpressNativeAd(new UBiXNativeExpressInteractionListener() {
            @Override
            public void onAdExposeFailed(AdError adError) {

            }
            @Override
            public void onAdClicked(View view) {
                //广告点击回调
                callAdClick();
            }

            @Override
            public void onAdExposed() {
                //广告展示回调
                callAdShow();
            }

            // Closing is reported as a dislike selection with the fixed index -1 and a fixed
            // reason string.
            @Override
            public void onAdClosed() {
                //广告关闭回调
                callDislikeSelected(-1, "NativeExpressAd_Closed");
            }

            @Override
            public void onAdRenderFailed(AdError adError) {
                  //广告渲染失败回调
                String message = adError.getErrorMessage();
                callRenderFail(null, adError.getErrorCode(), message);
            }

            // Passes the fixed values -1.0f and -2.0f, not anything measured from the returned
            // view.
            @Override
            public void onAdRenderSucceed(View view) {
                //广告渲染成功回调，表示可以进行广告渲染展示
                callRenderSuccess(-1.0f,-2.0f);
            }


        });
    }
}
