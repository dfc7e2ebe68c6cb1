/*
 * Base activity that loads and shows banner and full-screen video ads through TTAdSdk. A banner
 * request checks the activity's state, the code id, SDK readiness and the container in turn, takes
 * a new sequence number and clears the old banner before asking the SDK. BannerAdListener keeps
 * the response only if that number is still current, shows the first ad and destroys the rest. An
 * interstitial request fixes its auto-show flag when its listener is built, and the ad is shown
 * once cached if the activity is still alive. onDestroy bumps the sequence so late banner
 * responses are dropped, then frees the current banner.
 */
package com.telnovan.huangmei.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.WebActivity
import com.telnovan.huangmei.mvvm.search.SearchActivity
import com.telnovan.huangmei.mvvm.search.SearchResActivity
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.ui.OperaActivity
import com.telnovan.huangmei.utils.SysUtil
import com.telnovan.huangmei.utils.removeFromParent
import java.lang.ref.WeakReference

open class BaseGromoreActivity : BaseAdFrameActivity() {

    /**
     * The only banner this activity keeps; it is replaced through setBannerAd and freed in
     * clearBannerAd.
     */
    private var bannerAd: TTNativeExpressAd? = null
    private var bannerContainer: ViewGroup? = null
    private var bannerView: View? = null
    /**
     * Only ever increases. Each loadBannerAd takes ++requestSeq as its id and onDestroy bumps it
     * without a request. If loads get ids 1 and 2, a response for 1 that arrives later fails
     * isCurrentRequest and is destroyed.
     */
    private var requestSeq: Long = 0
    /**
     * Read only when a FullScreenVideoAdListener is built in loadInterstitial; loadInterstitialAd
     * sets it for one call.
     */
    private var interstitialAutoShow = true

    /**
     * Detaches the view from any old parent first, since Android throws when adding a view that
     * already has a parent. Clearing the container leaves at most one banner in it.
     */
    fun attachBannerView(container: ViewGroup, view: View) {
        bannerContainer = container
        bannerView = view
        view.removeFromParent()
        container.removeAllViews()
        container.addView(view)
    }

    /**
     * Requests one ad with an accepted image size of 1080 by 169.
     */
    fun buildBannerSlot(codeId: String): AdSlot {
        return AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(1080, 169)
            .setAdCount(1)
            .build()
    }

    /**
     * The code id depends on the runtime subclass of this activity; the slot passes orientation 1
     * and an unmuted mediation slot.
     */
    fun buildInterstitialSlot(): AdSlot {
        val codeId = when (this) {
            is HomeActivity -> {
                AdUtil.resolveRewardVideoCodeId()
            }

            is SearchResActivity -> {
                AdUtil.resolveFullscreenCodeId()
            }

            else -> {
                AdUtil.resolveBannerCodeId()
            }
        }
        return AdSlot.Builder()
            .setCodeId(codeId)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .build()
            )
            .build()
    }

    /**
     * Listeners are removed before destroy so the old ad can no longer call back into this
     * activity. The view is removed from its real parent, which may not be bannerContainer. When
     * every field is already null, each step is skipped.
     */
    fun clearBannerAd() {
        bannerAd?.setDislikeCallback(null, null)
        bannerAd?.setExpressInteractionListener(null)
        bannerView?.parent?.let { parent ->
            if (parent is ViewGroup) {
                parent.removeView(bannerView)
            }
        }
        bannerContainer?.removeAllViews()
        bannerAd?.destroy()
        bannerAd = null
        bannerView = null
        bannerContainer = null
    }

    fun getBannerAd(): TTNativeExpressAd? {
        return bannerAd
    }

    /**
     * Picks the banner code id from the runtime subclass; loadBannerAd skips loading when the
     * result is empty.
     */
    fun getAdCodeId(): String = when (this) {
        is WebActivity -> AdUtil.resolveRewardCodeId()
        is OperaActivity -> AdUtil.resolveFullscreenCodeId()
        is SearchActivity -> AdUtil.resolveAppId()
        else -> AdUtil.resolveVideoCodeId()
    }

    fun isCurrentRequest(requestId: Long): Boolean {
        return requestSeq == requestId
    }

    /**
     * Returns early, with only a debug log for the last three cases, when the activity is
     * finishing or destroyed, the code id is empty, the SDK is not initialized or no container is
     * found. A null container falls back to R.id.bannerContainer.
     */
    fun loadBannerAd(container: ViewGroup? = null) {
        if (isFinishing || isDestroyed) {
            return
        }
        val codeId = getAdCodeId()
        if (codeId.isEmpty()) {
            SysUtil.logDebug("skip banner load: codeId is empty")
            return
        }
        if (!AdUtil.isSdkInitialized()) {
            SysUtil.logDebug("skip banner load: TTAdSdk is not ready")
            return
        }
        val targetContainer = container ?: findViewById<ViewGroup>(R.id.bannerContainer)
        if (targetContainer == null) {
            SysUtil.logDebug("skip banner load: container not found")
            return
        }
        // The id is taken before the old banner is cleared, so any response already in flight
        // becomes stale.
        val requestId = ++requestSeq
        clearBannerAd()
        // Set after clearBannerAd, which nulls this field.
        bannerContainer = targetContainer
        TTAdSdk.getAdManager().createAdNative(this)
            .loadBannerExpressAd(buildBannerSlot(codeId), BannerAdListener(this, targetContainer, requestId))
    }

    /**
     * Other activities are ignored. The auto-show flag is copied into the listener here, while the
     * call runs.
     */
    fun loadInterstitial(act: Activity) {
        if (act !is BaseGromoreActivity) {
            return
        }
        TTAdSdk.getAdManager().createAdNative(act)
            .loadFullScreenVideoAd(buildInterstitialSlot(), FullScreenVideoAdListener(act, act.interstitialAutoShow))
    }

    fun setBannerAd(ad: TTNativeExpressAd?) {
        bannerAd = ad
    }

    /**
     * The listener has copied the flag by the time loadInterstitial returns, so resetting it to
     * true does not change this request. Later calls to loadInterstitial then auto-show by
     * default.
     */
    open fun loadInterstitialAd(autoShow: Boolean) {
        interstitialAutoShow = autoShow
        loadInterstitial(this)
        interstitialAutoShow = true
    }

    /**
     * 手动加载默认banner 方便子类直接调用
     */
    open fun loadDefaultBanner() {
        loadBannerAd()
    }

    /**
     * 手动加载banner到指定容器 方便子类直接调用
     */
    open fun loadBannerInto(container: ViewGroup?) {
        loadBannerAd(container)
    }

    /**
     * Wires the interaction and dislike callbacks, then attaches the express view if the ad has
     * one. If it has none, the ad stays held but nothing is added to the container.
     */
    fun showBannerView(ad: TTNativeExpressAd, container: ViewGroup) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdShow(view: View?, type: Int) {
                val mediationManager = ad.mediationManager
                if (mediationManager != null && mediationManager.showEcpm != null) {
                    val ecpm = mediationManager.showEcpm.ecpm
                    val sdkName = mediationManager.showEcpm.sdkName
                    val slotId = mediationManager.showEcpm.slotId
                }
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
            }
        })
        ad.setDislikeCallback(
            this,
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onCancel() {
                }

                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    // Clears only if this ad is still the current banner, so a dislike on an older
                    // ad leaves a newer banner in place.
                    if (getBannerAd() == ad) {
                        clearBannerAd()
                    }
                }

                override fun onShow() {
                }
            })
        ad.expressAdView?.let { expressAdView ->
            attachBannerView(container, expressAdView)
        }
    }

    /**
     * Returns without showing when the ad is null or its mediation manager is not ready. onAdClose
     * removes the listener from the ad.
     */
    fun showInterstitialFullAd(act: Activity, ad: TTFullScreenVideoAd?) {
        if (ad == null || !ad.mediationManager.isReady) {
            return
        }
        ad.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdClose() {
                ad.setFullScreenVideoAdInteractionListener(null)
                AdUtil.getNativeCodeId()
            }

            override fun onAdShow() {}

            override fun onAdVideoBarClick() {
                AdUtil.getNativeCodeId()
            }

            override fun onSkippedVideo() {
                AdUtil.getNativeCodeId()
            }

            override fun onVideoComplete() {
                AdUtil.getNativeCodeId()
            }
        })
        ad.showFullScreenVideoAd(act)
    }

    override fun onDestroy() {
        // Bumped before clearing, so a banner response that arrives after destroy is destroyed
        // rather than shown.
        requestSeq++
        clearBannerAd()
        super.onDestroy()
    }

    /**
     * Holds the activity and container weakly, so a pending SDK callback does not keep them alive;
     * requestId ties the response to one loadBannerAd call.
     */
    private class BannerAdListener(
        activity: BaseGromoreActivity,
        container: ViewGroup,
        private val requestId: Long,
    ) : TTAdNative.NativeExpressAdListener {

        private val activityRef = WeakReference(activity)
        private val containerRef = WeakReference(container)

        override fun onError(code: Int, message: String?) {
            SysUtil.logDebug("banner error: $code, $message, request: $requestId")
            // Clears only when this request is still the current one, so a late error cannot
            // remove a newer banner.
            activityRef.get()?.takeIf { it.isCurrentRequest(requestId) }?.clearBannerAd()
        }

        /**
         * Checks run in this order: a gone activity or container destroys all ads, a stale request
         * destroys all ads, a null list returns without change and an empty list clears the
         * banner. Otherwise the first ad is kept. With three ads, ads[0] is shown and ads[1] and
         * ads[2] are destroyed.
         */
        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
            val activity = activityRef.get()
            val container = containerRef.get()
            if (activity == null || activity.isFinishing || activity.isDestroyed || container == null) {
                ads?.forEach { it.destroy() }
                return
            }
            if (!activity.isCurrentRequest(requestId)) {
                SysUtil.logDebug("destroy stale banner response: $requestId")
                ads?.forEach { it.destroy() }
                return
            }
            SysUtil.logDebug("banner loaded")
            if (ads == null) {
                return
            }
            if (ads.isEmpty()) {
                activity.clearBannerAd()
                return
            }
            val main = ads[0]
            // Must come before setBannerAd, because clearBannerAd would otherwise destroy the new
            // ad and null it out.
            activity.clearBannerAd()
            activity.setBannerAd(main)
            activity.showBannerView(main, container)
            for (i in 1 until ads.size) {
                ads[i].destroy()
            }
        }
    }

    /**
     * autoShow is fixed when the listener is built, so later changes to the activity's flag do not
     * affect this request.
     */
    private class FullScreenVideoAdListener(
        activity: BaseGromoreActivity,
        private val autoShow: Boolean = true,
    ) : TTAdNative.FullScreenVideoAdListener {
        private val activityRef = WeakReference(activity)

        override fun onError(code: Int, message: String?) {
            SysUtil.logDebug("interstitial error: $code, $message")
        }

        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
            SysUtil.logDebug("interstitial loaded")
        }

        override fun onFullScreenVideoCached() {
            SysUtil.logDebug("interstitial cached")
        }

        /**
         * Only this overload, which receives the ad, shows it, and only while the activity is
         * alive and autoShow is true.
         */
        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
            val activity = activityRef.get() ?: return
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            SysUtil.logDebug("interstitial cached")
            if (!autoShow) {
                return
            }
            activity.showInterstitialFullAd(activity, ad)
            AdUtil.getNativeCodeId()
        }
    }
}
