/*
 * Loads and shows a rewarded video through TTAdNative. loadRewardAd sends adSlot with a
 * RewardVideoAdListener, which stores the returned ad and calls onAdReady once the ad is cached
 * and the activity is still alive. showRewardVideoAd then attaches a RewardAdInteractionListener
 * and plays the ad; a valid reward leads to onRewardGiven, and closing calls onRewardAdClosed.
 * Both listeners hold only weak references, so callbacks arriving after the activity is collected
 * do nothing.
 */
package com.telnovan.huangmei.ads

import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.telnovan.huangmei.utils.SysUtil
import java.lang.ref.WeakReference

open class BaseAwardAdActivity : BaseAdFrameActivity() {

    private var rewardVideoAd: TTRewardVideoAd? = null
    /**
     * Created on the first getAdNative call, with this activity as context, rather than during
     * field initialization.
     */
    private val adNative: Lazy<TTAdNative> = lazy { TTAdSdk.getAdManager().createAdNative(this) }
    /**
     * Built once per activity instance; the mediation extras attach custom data keyed by the
     * pangle, gdt and baidu network names.
     */
    protected val adSlot: AdSlot = AdSlot.Builder()
        .setCodeId(AdUtil .rewardCodeId)
        .setOrientation(TTAdConstant.VERTICAL)
        .setMediationAdSlot(
            MediationAdSlot.Builder()
                .setExtraObject("pangle", "pangleRewardCustomData")
                .setExtraObject("gdt", "gdtRewardCustomData")
                .setExtraObject("baidu", "baiduRewardCustomData")
                .build()
        )
        .build()

    class RewardVideoAdListener(activity: BaseAwardAdActivity) : TTAdNative.RewardVideoAdListener {
        private val activityRef: WeakReference<BaseAwardAdActivity?> =
            WeakReference<BaseAwardAdActivity?>(activity)

        override fun onError(code: Int, message: String) {
        }
        override fun onRewardVideoCached() {
        }

        // Only this callback signals readiness, and only if the activity is neither finishing nor
        // destroyed, so a closing screen is never reported ready.
        override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
            val activity = activityRef.get()
            if (activity == null || activity.isFinishing
                || activity.isDestroyed
            ) {
                return
            }
            activity.setRewardVideoAd(ttRewardVideoAd)
            activity.onAdReady()
        }

        // Stores the ad as soon as it loads, before caching finishes, without signalling that it
        // is ready.
        override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
            val activity = activityRef.get()
            activity?.setRewardVideoAd(ttRewardVideoAd)
        }
    }

    fun setRewardVideoAd(ttRewardVideoAd: TTRewardVideoAd?) {
        this.rewardVideoAd = ttRewardVideoAd
    }

    /**
     * Open hooks for subclasses; an override that skips super also skips the state update.
     */
    open fun onAdReady() {
        updateRewardAdState(RewardAdState.READY)
        SysUtil.log("奖励广告已准备就绪")
    }

    open fun onRewardGiven() {
        SysUtil.log("奖励发放成功")
        updateRewardAdState(RewardAdState.GIVEN)
    }

    open fun onRewardAdClosed() {

    }

    class RewardAdInteractionListener(activity: BaseAwardAdActivity) :
        TTRewardVideoAd.RewardAdInteractionListener {
        private val activityRef: WeakReference<BaseAwardAdActivity?>

        init {
            activityRef = WeakReference<BaseAwardAdActivity?>(activity)
        }

        override fun onAdShow() {
            // 广告展示
        }

        /**
         * An invalid reward only logs, so onRewardGiven runs only for valid rewards delivered to a
         * live activity.
         */
        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            if (!isRewardValid) {
                SysUtil.log("发送奖励失败")
                return
            }
            val activity = activityRef.get() ?: return

            activity.onRewardGiven()
        }

        override fun onAdVideoBarClick() {
            // 广告栏被点击
        }

        override fun onAdClose() {
            // 广告关闭
            activityRef.get()?.onRewardAdClosed()
        }

        override fun onVideoComplete() {
            // 视频播放完毕
        }

        override fun onVideoError() {
            // 视频播放出错
        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String,
            errorCode: Int,
            errorMsg: String
        ) {
            // 奖励校验结果
        }

        override fun onSkippedVideo() {
            // 视频跳过
        }
    }

    /**
     * Does nothing until a load has stored an ad; a fresh interaction listener is attached before
     * each show.
     */
    open fun showRewardVideoAd() {
        rewardVideoAd?.setRewardAdInteractionListener(RewardAdInteractionListener(this))

        rewardVideoAd?.showRewardVideoAd(this)
    }

    fun getAdNative() = adNative.value

    public override fun onDestroy() {
        super.onDestroy()
        // Drops the ad reference so the destroyed activity no longer holds it.
        rewardVideoAd = null
    }

    /**
     * Skipped entirely when ads are not allowed; each load creates its own RewardVideoAdListener.
     */
    open fun loadRewardAd() {
        if (!AdUtil.isAdAllowed(this)) {
            return
        }
        val adNative = getAdNative()
        adNative.loadRewardVideoAd(adSlot, RewardVideoAdListener(this))
    }
}
