/*
 * Requests a full-screen video ad whose code id depends on which screen owns this manager, and
 * shows it as soon as the SDK reports it cached. Control runs from loadInterstitial into the SDK
 * listener. The load callback stores the ad in the shared ad field and attaches the logging and
 * download listeners. The later cached callback shows that stored ad and clears it. Because the
 * cached callback reads the field rather than its own argument, the load callback must run first,
 * and a clearAd call in between cancels the display.
 */
package com.telnovan.huangmei.ads

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.telnovan.huangmei.mvvm.artist.ArtistActivity
import com.telnovan.huangmei.mvvm.image.ImageSliderActivity
import com.telnovan.huangmei.mvvm.nlg.NlgListActivity
import com.telnovan.huangmei.mvvm.search.SearchResActivity
import com.telnovan.huangmei.ui.HomeActivity
import com.telnovan.huangmei.utils.SysUtil

/**
 * CSJ全屏插屏广告管理器
 * 负责加载全屏视频插屏广告，缓存完成后立即展示，并打印回调日志。
 */
class CsjInterstitialManager(val activity: CsjBaseActivity) {
  /**
   * Created once per manager from the application context through TTAdManagerHolder, and reused by
   * every loadInterstitial call.
   */
  private val adNative: TTAdNative? =
      TTAdManagerHolder.get().createAdNative(activity.applicationContext)
  /**
   * Holds the ad from its load callback until the cached callback shows it; null means nothing is
   * waiting to be shown.
   */
  private var ad: TTFullScreenVideoAd? = null
  private var downloading = false

  /**
   * If the ad is dropped after it loads but before it is cached, the cached callback finds null
   * and shows nothing.
   */
  fun clearAd() {
    ad = null
  }

  /**
   * Each call issues a fresh request, and results arrive only through the listener below, so the
   * method returns before any ad exists. NlgListActivity and ImageSliderActivity share the list
   * slot, and any other activity falls back to the search slot.
   */
  fun loadInterstitial() {
    // 根据传入的activity选择广告位
    val slotId =
        when (activity) {
          is SearchResActivity -> AdUtil.searchInterstitialCodeId()
          is ArtistActivity -> AdUtil.artistInterstitialCodeId()
          is NlgListActivity -> AdUtil.listInterstitialCodeId()
          is ImageSliderActivity -> AdUtil.listInterstitialCodeId()
          is HomeActivity -> AdUtil.homeInterstitialCodeId()
          else -> AdUtil.searchInterstitialCodeId()
        }
    val adSlot =
        AdSlot.Builder()
            .setCodeId(slotId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
    adNative!!.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
      override fun onError(code: Int, message: String) {
        // Failures are only logged: ad keeps its previous value and no retry is made.
        SysUtil.log("Callback --> onError: $code, $message")
      }

      // The no-argument cache callback does nothing; showing happens only in the overload that
      // receives the ad.
      override fun onFullScreenVideoCached() {
      }

      override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
        SysUtil.log("FullVideoAd video cached")
        // Shows the stored ad, not ttFullScreenVideoAd, then nulls the field so this path cannot
        // show the same ad twice.
        ad?.showFullScreenVideoAd(activity)
        ad = null
      }

      override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd) {
        SysUtil.log("FullVideoAd loaded  广告类型：${formatAdType(ttFullScreenVideoAd.fullVideoAdType)}")
        ad = ttFullScreenVideoAd
        ad?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
          override fun onAdShow() {
            SysUtil.log("FullVideoAd show")
          }

          override fun onAdVideoBarClick() {
            SysUtil.log("FullVideoAd bar click")
          }

          override fun onAdClose() {
            SysUtil.log("FullVideoAd close")
          }

          override fun onVideoComplete() {
            SysUtil.log("FullVideoAd complete")
          }

          override fun onSkippedVideo() {
            SysUtil.log("FullVideoAd skipped")
          }
        })

        // 下载回调
        ttFullScreenVideoAd.setDownloadListener(object : TTAppDownloadListener {
          // downloading is cleared here and set on the first progress report after it.
          override fun onIdle() {
            downloading = false
          }

          override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            StringBuilder().apply {
              append(
                "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName
              )
            }
            if (!downloading) {
              downloading = true
            }
          }

          override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            StringBuilder().apply {
              append(
                "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName
              )
            }
          }

          override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            StringBuilder().apply {
              append(
                "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName
              )
            }
          }

          override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
            StringBuilder().apply {
              append(
                "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName
              )
            }
          }

          override fun onInstalled(fileName: String, appName: String) {
            StringBuilder().apply {
              append(
                "onInstalled==,fileName=" + fileName + ",appName=" + appName
              )
            }
          }
        })
      }
    })
  }

  /**
   * Turns the SDK's numeric ad type into a log label, e.g. 1 gives "Playable全屏视频，type=1" and 7
   * falls to the unknown branch. Only the log in onFullScreenVideoAdLoad uses it.
   */
  private fun formatAdType(type: Int): String {
    return when (type) {
      0 -> "普通全屏视频，type=$type"
      1 -> "Playable全屏视频，type=$type"
      2 -> "纯Playable，type=$type"
      3 -> "直播流，type=$type"
      else -> "未知类型+type=$type"
    }
  }
}
