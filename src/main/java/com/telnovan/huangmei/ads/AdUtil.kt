/*
 * Central setup and gating for the ad SDK: builds the TTAdConfig with a privacy controller and
 * starts TTAdSdk, tracking whether that start succeeded. It decides whether ads may run by
 * combining a version check with checkDailyActive. It also throttles requests by comparing the
 * current time with a timestamp kept in SharedPreferences under iAdTime, which recordRequestTime
 * writes and isRequestIntervalElapsed reads.
 */
package com.telnovan.huangmei.ads

import android.content.Context
import android.content.ContextWrapper
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.telnovan.huangmei.R
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.BaseApplication
import com.telnovan.huangmei.utils.SharedPreferencesUtil
import com.telnovan.huangmei.utils.SysUtil
import com.telnovan.huangmei.utils.checkDailyActive
import com.telnovan.huangmei.utils.isReviewingVersion

class AdUtil {

    companion object {

        /**
         * Code ids handed to AdSlot builders to select a placement, such as rewardCodeId in
         * BaseAwardAdActivity.
         */
        val appId: String by lazy { "YOUR_APP_ID" }
        val bannerCodeId: String by lazy { "YOUR_BANNER_CODE_ID" }
        val splashCodeId: String by lazy { "YOUR_SPLASH_CODE_ID" }
        val interstitialCodeId: String by lazy { "YOUR_INTERSTITIAL_CODE_ID" }
        val feedCodeId: String by lazy { "YOUR_FEED_CODE_ID" }
        val fullscreenCodeId: String by lazy { "YOUR_FULLSCREEN_CODE_ID" }
        val drawCodeId: String by lazy { "YOUR_DRAW_CODE_ID" }
        val nativeCodeId: String by lazy { "YOUR_NATIVE_CODE_ID" }
        val rewardCodeId: String by lazy { "YOUR_REWARD_CODE_ID" }
        val contentCodeId: String by lazy { "YOUR_CONTENT_CODE_ID" }
        val videoCodeId: String by lazy { "YOUR_VIDEO_CODE_ID" }
        val rewardVideoCodeId: String by lazy { "YOUR_REWARD_VIDEO_CODE_ID" }

        /**
         * Written from the SDK start callbacks and read through isSdkInitialized; volatile so a
         * write made on the callback's thread is seen by readers on other threads.
         */
        @Volatile
        private var sdkInitialized = false

        /**
         * Debug summary of the ad gate; the withAd entry is a literal true, and result is the same
         * value isAdAllowed returns.
         */
        fun describe(context: Context): String {
            return "withAd:" + true +
                    ", \n isReviewing:" + isReviewingVersion(context) +
                    ", \n newUserFirstDay:" + checkDailyActive() +
                    " \n result:" + isAdAllowed(context)
        }

        /**
         * Mediation is turned on, debug and multi-process support are off, and privacy rules come
         * from getTTCustomController.
         */
        fun buildConfig(appName: String): TTAdConfig {
            return TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .useMediation(true)
                .debug(false)
                .themeStatus(0)
                .supportMultiProcess(false)
                .customController(getTTCustomController())
                .build()
        }

        /**
         * Allows location use, but through the mediation privacy config reports that OAID may not
         * be used.
         */
        fun getTTCustomController(): TTCustomController {
            return object : TTCustomController() {
                override fun isCanUseLocation(): Boolean {
                    return true
                }

                override fun getMediationPrivacyConfig(): MediationPrivacyConfig? {
                    return object : MediationPrivacyConfig() {
                        override fun isCanUseOaid(): Boolean {
                            return false
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun initSdk(activity: BaseActivity?, application: BaseApplication?) {
            // Prefers the application, then the activity; with neither passed and no
            // BaseApplication.instance, it returns without starting the SDK.
            val initializationContext: ContextWrapper = when {
                application != null -> application
                activity != null -> activity
                else -> BaseApplication.instance ?: return
            }
            // Reset first so isSdkInitialized reads false until this start's success callback
            // runs, even after an earlier success.
            sdkInitialized = false
            SysUtil.log("TTAdSdk init")
            val appName: String = initializationContext.getString(R.string.app_name)
            TTAdSdk.init(initializationContext, buildConfig(appName))
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    sdkInitialized = true
                    SysUtil.log("TTAdSdk init success")
                }

                override fun fail(code: Int, msg: String) {
                    sdkInitialized = false
                    SysUtil.log("TTAdSdk init fail: $code , $msg")
                }
            })
        }

        /**
         * Ads are allowed only when the version check and checkDailyActive both return false.
         */
        fun isAdAllowed(context: Context): Boolean {
            return !isReviewingVersion(context) && !checkDailyActive()
        }

        val isSdkInitialized: Boolean
            get() = sdkInitialized

        fun isRequestIntervalElapsed(): Boolean {
            // The gap comes from ad_gap_time_second, default 60. With 60, a call 45 s after the
            // stored iAdTime gives 45000 < 60000 and is refused, while one at 60 s or later
            // passes.
            val minIntervalSeconds = SharedPreferencesUtil.getIntWithDefault("ad_gap_time_second", 60)
            val elapsedMs = System.currentTimeMillis() - SharedPreferencesUtil.getLong("iAdTime")
            val minIntervalMs = minIntervalSeconds * 1000
            return if (elapsedMs >= minIntervalMs) {
                true
            } else {
                SysUtil.log("time too short:$elapsedMs < $minIntervalMs")
                false
            }
        }

        fun checkActivity(activity: BaseActivity) {
        }

        /**
         * Stores the current time under iAdTime, the start point that isRequestIntervalElapsed
         * measures from.
         */
        fun recordRequestTime() {
            SharedPreferencesUtil.putLong2("iAdTime", System.currentTimeMillis())
        }

        val hasRewardCodeId: Boolean
            get() = rewardVideoCodeId.isNotEmpty()
    }
}
