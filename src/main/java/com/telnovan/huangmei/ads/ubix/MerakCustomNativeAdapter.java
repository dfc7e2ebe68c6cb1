/*
 * Loads UBiX native ads for the mediation layer by extending MediationCustomNativeLoader. load
 * hands a Runnable to ThreadUtils.runOnThreadPool, and that Runnable takes one of two paths based
 * on isExpressRender(). On the first path, express ads are wrapped in MerakCustomNativeExpressAd;
 * on the second, self-rendered ads are wrapped in MerakCustomNativeAd. Each path creates its UBiX
 * manager, gives it the application context, the slot id from the service config and a listener,
 * then calls loadAd. The listener turns the SDK result into callLoadSuccess with the wrapped list
 * or callLoadFail with the SDK's code and message, and under client bidding each wrapper also gets
 * its ad's price.
 */
package com.telnovan.huangmei.ads.ubix;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.manager.UBiXAdManager;
import com.ubix.ssp.open.nativee.NativeAd;
import com.ubix.ssp.open.nativee.UBiXNativeAdListener;
import com.ubix.ssp.open.nativee.UBiXNativeManager;
import com.ubix.ssp.open.nativee.express.NativeExpressAd;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressAdListener;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressManager;

import java.util.ArrayList;
import java.util.List;

public class MerakCustomNativeAdapter extends MediationCustomNativeLoader {

    /**
     * True only when getBiddingType() returns 1. It is called inside the SDK callbacks, so it is
     * read when a result arrives, not when load starts.
     */
    public boolean isClientBidding(){
        return getBiddingType() == 1;
    }

    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        // load itself only submits this task; the mediation layer learns the outcome solely
        // through callLoadSuccess or callLoadFail from the listeners below.
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                //根据后台配置的渲染类型，选择原生模板或者自渲染广告
                if (isExpressRender()) {
                    final UBiXNativeExpressManager ubixNativeAd = UBiXAdManager.createNativeExpressAd();
                    ubixNativeAd.loadNativeExpressAd(context.getApplicationContext(), serviceConfig.getADNNetworkSlotId(), new UBiXNativeExpressAdListener() {
                        @Override
                        public void onAdLoadSucceed(List<NativeExpressAd> list) {
                            // Each returned express ad becomes one wrapper, in SDK order; an empty
                            // list still ends in callLoadSuccess with an empty list rather than a
                            // failure.
                            List<MediationCustomNativeAd> ads = new ArrayList<>();
                            for (NativeExpressAd nativeExpressAd : list ) {
                                //1.绑定广告到MerakCustomNativeExpressAd
                                //2.调用callLoadSuccess或者callLoadFail返回广告加载结果
                                MediationCustomNativeAd customNativeAd = new MerakCustomNativeExpressAd(isClientBidding(),nativeExpressAd);
                                // The MerakCustomNativeExpressAd constructor also sets this price
                                // when given true, so the stored value is the same, e.g.
                                // getPrice() of 500 leaves a bidding price of 500.
                                if (isClientBidding()) {
                                    customNativeAd.setBiddingPrice(nativeExpressAd.getPrice());
                                }
                                ads.add(customNativeAd);
                            }
                            callLoadSuccess(ads);
                        }

                        @Override
                        public void onAdLoadFailed(AdError error) {
                            //加载广告失败，返回错误码
                            String message = error.getErrorMessage();
                            callLoadFail(error.getErrorCode(), message);
                        }
                    });
                    // The listener is registered before loadAd starts the request; the return ends
                    // the task so the self-rendered path below never sends a second request.
                    ubixNativeAd.loadAd();
                    return;
                }
                //加载原生广告
                final UBiXNativeManager ubixNativeAd = UBiXAdManager.createNativeAd();
                // Same context and slot id as the express path, but the SDK delivers NativeAd
                // objects.
                ubixNativeAd.loadNativeAd(context.getApplicationContext(), serviceConfig.getADNNetworkSlotId(), new UBiXNativeAdListener() {
                    @Override
                    public void onAdLoadSucceed( List<NativeAd> list) {
                        // The bidding type is read once for the batch and decides whether each
                        // wrapper gets nativeAd.getPrice().
                        final boolean clientBidding = isClientBidding();
                        List<MediationCustomNativeAd> ads = new ArrayList<>();
                        for (NativeAd nativeAd : list) {
                            MediationCustomNativeAd customNativeAd = new MerakCustomNativeAd(isClientBidding(), nativeAd);
                            if (clientBidding) {
                                customNativeAd.setBiddingPrice(nativeAd.getPrice());
                            }
                            ads.add(customNativeAd);
                        }
                        // As in the express path, an empty list is still reported as a success.
                        callLoadSuccess(ads);
                    }

                    @Override
                    public void onAdLoadFailed(AdError error) {
                        //加载广告失败，返回错误码
                        String message = error.getErrorMessage();
                        callLoadFail(error.getErrorCode(), message);
                    }
                });
                ubixNativeAd.loadAd();
            }
        });
    }

}
