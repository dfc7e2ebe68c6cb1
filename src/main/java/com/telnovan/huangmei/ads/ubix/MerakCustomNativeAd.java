/*
 * Wraps one UBiX native ad as a self-rendered mediation native ad. The constructor copies title,
 * text, first image, icon, action text and download app details into the base class and maps the
 * creative type to an image mode. registerView later hands the caller's click, creative and
 * dislike views to the SDK, relays exposure and clicks, and, unless a custom video player is used,
 * places the SDK media view into the binder's media container. Video events reach the base class
 * through the listener set in getMediaView or through the reporter from
 * getNativeCustomVideoReporter.
 */
package com.telnovan.huangmei.ads.ubix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.nativee.NativeAd;
import com.ubix.ssp.open.nativee.UBiXImage;
import com.ubix.ssp.open.nativee.UBiXNativeInteractionListener;
import com.ubix.ssp.open.nativee.UBiXNativeVideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerakCustomNativeAd extends MediationCustomNativeAd {
    /**
     * Given at construction and not reassigned in this class, though several methods still check
     * it for null.
     */
    private NativeAd nativeAd;

    public MerakCustomNativeAd(boolean isBidding, NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // 设置是否是模板广告
        setExpressAd(false);
        // 初始化价格
        if(isBidding) {
            // Only under bidding is the ad's own price set as the bidding price; otherwise none is
            // set here.
            setBiddingPrice(nativeAd.getPrice());
        }
        // 标题
        setTitle(nativeAd.getTitle());
        // 描述
        setDescription(nativeAd.getDesc());
        // 图片URL列表
        List<UBiXImage> imgList = nativeAd.getImageList();
        // The list always gets exactly one entry: the first SDK image, or the single image URL
        // when the SDK list is null or empty.
        List<String> ubxImgList = new ArrayList<>();
        if (null != imgList && !imgList.isEmpty()) {
            // 使用第一张图片
            setImageUrl(imgList.get(0).getUrl());
            // Width and height are set only in the first-image branch; the fallback URL carries no
            // size.
            setImageWidth(imgList.get(0).getWidth());
            setImageHeight(imgList.get(0).getHeight());
            ubxImgList.add(imgList.get(0).getUrl());
        } else {
            setImageUrl(nativeAd.getImageUrl());
            ubxImgList.add(nativeAd.getImageUrl());
        }
        // 设置图片列表
        setImageList(ubxImgList);

        // 行为按钮文字
        setActionText(nativeAd.getActionButtonText());
        // 广告来源
        setSource(nativeAd.getAdSource());
        // 应用图标
        setIconUrl(nativeAd.getAppIcon());
        //广告的广告成品类型
        int creativeType = nativeAd.getCreativeType();
        // 图片模式：1 -> 3，2 -> 4，3（视频）-> 5，其余 -> 3
        switch (creativeType) {
            case 1:
                setAdImageMode(3);
                break;
            case 2:
                setAdImageMode(4);
                break;
            case 3:
                // For video, the cover URL of the custom video replaces the image URL chosen above
                // when one is present.
                if (nativeAd.getCustomizeVideo() != null) {
                    setImageUrl(nativeAd.getCustomizeVideo().getCoverUrl());
                }
                setAdImageMode(5);
                break;
            default:
                setAdImageMode(3);
        }
        // 下载类广告的应用信息
        if(nativeAd.isDownloadAd()) {
            // Download ads carry app name, publisher, version, size and three links, plus the ICP
            // number and suitable age in the extra map under the keys ICP and AGE.
            MediationNativeAdAppInfo appInfo = new MediationNativeAdAppInfo();
            appInfo.setAppName(nativeAd.getAppName());
            appInfo.setAuthorName(nativeAd.getAppPublisher());
            appInfo.setVersionName(nativeAd.getAppVersion());
            appInfo.setPackageSizeBytes(nativeAd.getAppDownloadSize());
            appInfo.setPrivacyAgreement(nativeAd.getAppPrivacyLink());
            appInfo.setPermissionsUrl(nativeAd.getAppPermissionLink());
            appInfo.setFunctionDescUrl(nativeAd.getAppIntroduceLink());

            HashMap<String, Object> appInfoExtra = new HashMap<>();
            appInfoExtra.put("ICP", nativeAd.getAppICPNumber());
            appInfoExtra.put("AGE", nativeAd.getAppSuitableAge());
            appInfo.setAppInfoExtra(appInfoExtra);
            setNativeAdAppInfo(appInfo);
        }
        // 交互类型：下载 4，其余 2
        setInteractionType(nativeAd.isDownloadAd() ? 4 : 2);
    }

    @Override
    public boolean hasDislike() {
        // Tells the mediation layer that this ad has no dislike handling.
        return false;
    }

    public View getMediaView(){
        if(nativeAd!=null){
            // Each call installs a fresh video listener before returning the media view, so start,
            // pause, resume, completion, error and progress go to the base class's video
            // callbacks.
            nativeAd.setVideoListener(new UBiXNativeVideoListener() {
                @Override
                public void onVideoStart() {
                    callVideoStart();
                }

                @Override
                public void onVideoPause() {
                    callVideoPause();
                }

                @Override
                public void onVideoResume() {
                    callVideoResume();
                }

                @Override
                public void onVideoComplete() {
                    callVideoCompleted();
                }

                @Override
                public void onVideoError(AdError adError) {
                    callVideoError(adError.getErrorCode(), adError.getErrorMessage());
                }

                @Override
                public void onVideoProgressUpdate(long elapsed, long total) {
                    callVideoProgressUpdate(elapsed, total);
                }
            });
            // This is the view that registerView moves into the media container.
            return nativeAd.getMediaView();
        } else {
            return null;
        }
    }

    @Override
    public View getVideoView() {
        return getMediaView();
    }

    @Override
    public String getVideoUrl() {
        // Defers to the base class; for custom playback the video URL comes from the reporter
        // instead.
        return super.getVideoUrl();
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // A missing ad falls back to the base class; otherwise ad validity selects ready or
        // expired.
        if (nativeAd != null) {
            if(nativeAd.isValid()) {
                return MediationConstant.AdIsReadyStatus.AD_IS_READY;
            } else{
                return MediationConstant.AdIsReadyStatus.AD_IS_EXPIRED;
            }
        } else {
            return super.isReadyCondition();
        }
    }

    @Override
    public TTFeedAd.CustomizeVideo getNativeCustomVideoReporter() {
        // Only ads with a custom video object get a reporter; each method re-reads that object
        // from the ad and maps the framework's event onto it.
        if (nativeAd != null && nativeAd.getCustomizeVideo() != null) {
            return new TTFeedAd.CustomizeVideo() {
                @Override
                public void reportVideoStart() {
                    nativeAd.getCustomizeVideo().reportVideoStart();
                }

                @Override
                public void reportVideoFinish() {
                    nativeAd.getCustomizeVideo().reportVideoComplete();
                }

                @Override
                public void reportVideoPause(long l) {
                    // Pause and break both report a pause and both error callbacks report a plain
                    // error, so positions and error codes are dropped.
                    nativeAd.getCustomizeVideo().reportVideoPause();
                }

                @Override
                public void reportVideoError(long l, int i, int i1) {
                    nativeAd.getCustomizeVideo().reportVideoError();
                }

                @Override
                public void reportVideoContinue(long l) {
                    nativeAd.getCustomizeVideo().reportVideoResume();
                }

                @Override
                public void reportVideoBreak(long l) {
                    nativeAd.getCustomizeVideo().reportVideoPause();
                }

                @Override
                public void reportVideoStartError(int i, int i1) {
                    nativeAd.getCustomizeVideo().reportVideoError();
                }

                @Override
                public void reportVideoAutoStart() {
                    // Auto start is reported as an ordinary start.
                    nativeAd.getCustomizeVideo().reportVideoStart();
                }

                @Override
                public String getVideoUrl() {
                    return nativeAd.getCustomizeVideo().getVideoUrl();
                }
            };
        }
        return super.getNativeCustomVideoReporter();
    }

    @Override
    public void registerView(Activity container, ViewGroup parentView, List<View> clickViews, List<View> creativeViews, List<View> dislikeViews, MediationViewBinder mediationViewBinder) {
        // The base class registers first; then the click, creative and dislike lists are merged,
        // skipping null or empty ones, so one list carries all of them to the SDK.
        super.registerView(container, parentView, clickViews, creativeViews, dislikeViews, mediationViewBinder);
        ArrayList<View> clickAndCreativeViews = new ArrayList<>();
        if (clickViews != null && !clickViews.isEmpty()) {
            clickAndCreativeViews.addAll(clickViews);
        }
        if (creativeViews != null && !creativeViews.isEmpty()) {
            clickAndCreativeViews.addAll(creativeViews);
        }
        if (dislikeViews != null && !dislikeViews.isEmpty()) {
            clickAndCreativeViews.addAll(dislikeViews);
        }
        // The listener relays exposure and clicks to the base class; expose failure and close are
        // not forwarded.
        nativeAd.registerViews(parentView, clickAndCreativeViews, null,  new UBiXNativeInteractionListener() {
            @Override
            public void onAdExposed() {
                callAdShow();
            }

            @Override
            public void onAdExposeFailed(AdError adError) {
                adError.getErrorMessage();
            }

            @Override
            public void onAdClicked(View view) {
                callAdClick();
            }

            @Override
            public void onAdClosed() {

            }
        });
        // When the framework plays video itself, the SDK media view is not attached.
        if(!isUseCustomVideo()) {
            // 使用SDK 视频
            if(mediationViewBinder != null) {
                // The container is looked up by the binder's media view id and is expected to be a
                // FrameLayout.
                FrameLayout mediaViewLayout = parentView.findViewById(mediationViewBinder.mediaViewId);
                if(nativeAd != null && mediaViewLayout != null) {
                    View mNativeExpressAdView = getMediaView();
                    if (mNativeExpressAdView != null) {
                        // The media view is detached from any old parent and the container cleared
                        // first, because an Android view can have only one parent and addView
                        // throws if it already has one.
                        removeSelfFromParent(mNativeExpressAdView);
                        mediaViewLayout.removeAllViews();
                        // The media view fills the container's width and takes its own height.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                        mediaViewLayout.addView(mNativeExpressAdView, layoutParams);
                    }
                }
            }
        }
    }

    /**
     * Removes the view from its parent when that parent is a ViewGroup; a null view or a missing
     * parent leaves it untouched, and exceptions are printed.
     */
    public void removeSelfFromParent(View mTTVideoView) {
        try {
            if (mTTVideoView != null) {
                ViewParent parent = mTTVideoView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ViewGroup groupParent = (ViewGroup) parent;
                    groupParent.removeView(mTTVideoView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int loseReason, Map<String, Object> extraOffer) {
        // As in the other adapters, a win sends the price truncated to a long, e.g. 3.7 becomes 3,
        // and a loss sends MerakCustomUtil's info; exceptions are printed, not rethrown.
        super.receiveBidResult(isWin, winPrice, loseReason, extraOffer);
        if(isWin){
            if(nativeAd == null) return;
            try {
                nativeAd.winNotice((long)winPrice);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }else {
            try {
                if(nativeAd != null) {
                    nativeAd.lossNotice(MerakCustomUtil.getLossInfo(winPrice, loseReason, extraOffer));
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
