/*
 * Loads a splash ad sized to the app screen and shows its view in the container set through
 * setSplashContainer. loadSplashAd builds both listeners before the request. On render success,
 * the ad is stored, given the show and close listener, and its view replaces the container's
 * content. Load failure, render failure and any close all end in onSplashFinished, and onDestroy
 * frees the ad's mediation manager after the base cleanup.
 */
package com.telnovan.huangmei.ads

import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.telnovan.huangmei.utils.ScreenUtils
import com.telnovan.huangmei.utils.SysUtil

open class GromoreSplashActivity : BaseGromoreActivity() {

    private var splashContainer: FrameLayout? = null
    private var splashAd: CSJSplashAd? = null
    private var splashAdListener: CSJSplashAd.SplashAdListener? = null
    private var splashLoadListener: TTAdNative.CSJSplashAdListener? =
        null


    fun getSplashAdListener(): CSJSplashAd.SplashAdListener? {
        return splashAdListener
    }

    fun getSplashContainer(): FrameLayout? {
        return splashContainer
    }

    /**
     * 开屏流程结束（加载失败、渲染失败或广告关闭）时回调，由子类覆盖
     */
    open fun onSplashFinished() {}

    fun initSplashListeners() {
        // The load listener reads splashAdListener only at render time, and both are set inside
        // this method.
        splashLoadListener = object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                //开屏广告加载成功
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                //开屏广告加载失败
                SysUtil.logDebug("splash load fail, errCode: ${csjAdError.code}, errMsg: ${csjAdError.msg}")
                onSplashFinished()

            }

            // Requires setSplashContainer to have been called with a non-null layout, since the
            // two calls below use !! and throw otherwise.
            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                //开屏广告渲染成功后展示广告
                SysUtil.logDebug("splash render success")
                setSplashAd(csjSplashAd)
                csjSplashAd.setSplashAdListener(splashAdListener)
                //获取SplashView
                val splashView = csjSplashAd.splashView
                //把SplashView 添加到ViewGroup中
                ScreenUtils.removeViewFromParent(splashView)
                getSplashContainer()!!.removeAllViews()
                getSplashContainer()!!.addView(splashView)
            }

            override fun onSplashRenderFail(
                csjSplashAd: CSJSplashAd?,
                csjAdError: CSJAdError,
            ) {
                //开屏广告渲染失败
                SysUtil.logDebug("splash render fail, errCode: ${csjAdError.code}, errMsg: ${csjAdError.msg}")
                onSplashFinished()
            }
        }
        splashAdListener = object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                SysUtil.logDebug("splash show")
            }

            override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, closeType: Int) {
                // Each known close type only logs, and every close, whatever its type, ends the
                // splash flow.
                when (closeType) {
                    2 -> {
                        SysUtil.logDebug("开屏广告点击倒计时结束")
                    }

                    1 -> {
                        SysUtil.logDebug("开屏广告点击跳过")
                    }

                    3 -> {
                        SysUtil.logDebug("点击跳转")
                    }

                    else -> {}
                }
                onSplashFinished()
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                SysUtil.logDebug("splash click")
            }
        }
    }

    fun loadSplashAd() {
        val builder: AdSlot.Builder = AdSlot.Builder().setCodeId(
            AdUtil.getSplashCodeId()
        )
        val adSlot =
            builder.setImageAcceptedSize(
                ScreenUtils.getAppScreenWidth(this),
                ScreenUtils.getAppScreenHeight(this)
            ).build()
        val adManager = TTAdSdk.getAdManager()
        val adNatve = adManager.createAdNative(this)
        // Called before the request, so the load listener passed below is non-null.
        initSplashListeners()
        // If createAdNative returns null, no request is made and onSplashFinished is never called.
        adNatve?.loadSplashAd(adSlot, splashLoadListener, 3500)
    }

    fun setSplashAd(ad: CSJSplashAd?) {
        splashAd = ad
    }

    fun setSplashContainer(f: FrameLayout?) {
        splashContainer = f
    }


    /**
     * 释放开屏广告资源
     */
    override fun onDestroy() {
        // The base cleanup of the banner runs first; then the splash ad's mediation manager is
        // destroyed if there is one.
        super.onDestroy()
        splashAd?.apply {
            if (mediationManager != null) {
                mediationManager.destroy()
            }
        }
    }
}
