/*
 * Preloads a rewarded video ad, keeps it until the activity asks to show it, and reports a
 * verified reward back to the activity. loadReward hands the SDK a listener whose load callback
 * stores the ad and attaches four handlers: one for the main video, one for play-again videos, a
 * play-again controller and a download listener. showRewardAd consumes the stored ad and
 * immediately starts the next preload, so at most one ad is held at a time. The controller and the
 * play-again handler share rewardAmount and playAgainCount to number the extra views in the logs.
 */
package com.telnovan.huangmei.ads

import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.telnovan.huangmei.R
import com.telnovan.huangmei.utils.SysUtil
import com.telnovan.huangmei.utils.toast

/**
 * CSJ激励视频广告管理器
 * 负责加载激励视频广告并处理奖励发放逻辑。
 */
class CsjRewardManager(val activity: CsjBaseActivity) {
  /**
   * Shared by every loadReward call, including the reload triggered from showRewardAd.
   */
  private val adNative: TTAdNative? =
      TTAdManagerHolder.get().createAdNative(activity.applicationContext)
  /**
   * The ad waiting for showRewardAd; it is set in the load callback and nulled on show or clearAd.
   */
  private var ad: TTRewardVideoAd? = null
  private var downloading = false
  /**
   * The last play-again count the controller received; it is copied into playAgainCount when a
   * play-again video shows.
   */
  private var rewardAmount = 0
  private var playAgainCount = 0
  /**
   * Read by both onRewardArrived handlers; while it is false, a type-0 reward is logged as a
   * normal grant.
   */
  private var playAgainActive = false

  fun clearAd() {
    ad = null
  }

  /**
   * This method only fetches and stores the ad. Unlike the interstitial flow, nothing is shown
   * from a callback; the ad waits in the field for showRewardAd.
   */
  fun loadReward() {
    val adSlot =
        AdSlot.Builder()
            .setCodeId(AdUtil.rewardCodeId())
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
    adNative!!.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
      override fun onError(code: Int, message: String) {
        // After a failed reload, ad stays null, so the next showRewardAd toasts instead of
        // showing.
        SysUtil.log("Callback --> onError: $code, $message")
      }

      override fun onRewardVideoCached() {
        SysUtil.log("Callback --> onRewardVideoCached")
      }

      override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
        SysUtil.log("Callback --> onRewardVideoCached")
      }

      override fun onRewardVideoAdLoad(rewardVideoAd: TTRewardVideoAd) {
        SysUtil.log("rewardVideoAd loaded 广告类型：${formatRewardType(rewardVideoAd.rewardVideoAdType)}")
        // Storing replaces any ad not yet shown, and the listeners below are attached to this new
        // ad only.
        ad = rewardVideoAd
        ad!!.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
          override fun onAdShow() {
            SysUtil.log("rewardVideoAd show")
          }

          override fun onAdVideoBarClick() {
            SysUtil.log("rewardVideoAd bar click")
          }

          override fun onAdClose() {
            SysUtil.log("rewardVideoAd close")
          }

          override fun onVideoComplete() {
            SysUtil.log("rewardVideoAd complete")
          }

          override fun onVideoError() {
            SysUtil.log("rewardVideoAd error")
          }

          override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String,
            errorCode: Int,
            errorMsg: String
          ) {
            // Inside this method, rewardAmount is the callback parameter, not the field of the
            // same name.
            val callbackText = "verify:$rewardVerify amount:$rewardAmount name:$rewardName errorCode:$errorCode errorMsg:$errorMsg"
            SysUtil.log("Callback --> $callbackText")
            // This is the only place the activity is told of a reward; an unverified result is
            // just logged.
            if (rewardVerify) {
              activity.onRewardVerified()
            }
          }

          override fun onRewardArrived(rewardVerify: Boolean, rewardType: Int, extraInfo: Bundle) {
            val bundleModel = RewardBundleModel(extraInfo)
            SysUtil.log(
              """
                        Callback --> rewardVideoAd has onRewardArrived 
                        奖励是否有效：$rewardVerify
                        奖励类型：$rewardType
                        奖励名称：${bundleModel.rewardName()}
                        奖励数量：${bundleModel.rewardAmount()}
                        建议奖励百分比：${bundleModel.rewardPercent()}
                                    """.trimIndent()
            )
            // onRewardArrived only logs; granting goes through onRewardVerify above.
            if (!rewardVerify) {
              SysUtil.log("发送奖励失败 code：${bundleModel.errorCode()}\n msg：${bundleModel.errorMsg()}")
            } else {
              if (!playAgainActive && rewardType == 0) {
                SysUtil.log(
                  """
                                普通奖励发放，name:${bundleModel.rewardName()}
                                amount:${bundleModel.rewardAmount()}
                                            """.trimIndent()
                )
              }
            }
          }

          override fun onSkippedVideo() {
            SysUtil.log("rewardVideoAd has onSkippedVideo")
          }
        })
        ad!!.setRewardPlayAgainInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
          override fun onAdShow() {
            // Takes the count the controller last stored, so if the controller last received 2,
            // the following logs read 第 2 次再看.
            playAgainCount = rewardAmount
            SysUtil.log("Callback --> 第 $playAgainCount 次再看 rewardPlayAgain show")
          }

          override fun onAdVideoBarClick() {
            SysUtil.log("Callback --> 第 $playAgainCount 次再看 rewardPlayAgain bar click")
          }

          override fun onAdClose() {
          }

          override fun onVideoComplete() {
            SysUtil.log("Callback --> 第 $playAgainCount 次再看 rewardPlayAgain complete")
          }

          override fun onVideoError() {
            SysUtil.log("Callback --> 第 $playAgainCount 次再看 rewardPlayAgain error")
          }

          override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String,
            errorCode: Int,
            errorMsg: String
          ) {
            val callbackText = "rewardPlayAgain verify:$rewardVerify amount:$rewardAmount name:$rewardName errorCode:$errorCode errorMsg:$errorMsg"
            // Play-again verification is only logged and never calls onRewardVerified, so extra
            // views grant nothing to the activity.
            SysUtil.log("Callback --> 第 $playAgainCount 次再看 $callbackText")
          }

          override fun onRewardArrived(rewardVerify: Boolean, rewardType: Int, extraInfo: Bundle) {
            val bundleModel = RewardBundleModel(extraInfo)
            SysUtil.log(
              "Callback --> 第 $playAgainCount 次再看 rewardPlayAgain has onRewardArrived \n" +
                "奖励是否有效：$rewardVerify\n" +
                "奖励类型：$rewardType\n" +
                "奖励名称：${bundleModel.rewardName()}\n" +
                "奖励数量：${bundleModel.rewardAmount()}\n" +
                "建议奖励百分比：${bundleModel.rewardPercent()}"
            )
            if (!playAgainActive && rewardType == 0) {
              SysUtil.log(
                """
                                再看一个普通奖励发放，name:${bundleModel.rewardName()}
                                amount:${bundleModel.rewardAmount()}
                                            """.trimIndent()
              )
            }
          }

          override fun onSkippedVideo() {
            SysUtil.log("Callback --> 第 $playAgainCount 次再看 rewardPlayAgain has onSkippedVideo")
          }
        })

        // Answers the SDK each time it asks whether another video may play. It always allows it,
        // names the reward 金币, and sets the amount text from the count, e.g. 3 gives "3个". The
        // answer goes back through callback.onConditionReturn.
        ad!!.setRewardPlayAgainController { rewardPlayAgainCount, callback ->
          val bundle = Bundle()
          bundle.putBoolean("play_again_allow", true)
          bundle.putString("play_again_reward_name", "金币")
          bundle.putString(
            "play_again_reward_amount",
            "${rewardPlayAgainCount}个"
          )
          rewardAmount = rewardPlayAgainCount
          callback.onConditionReturn(bundle)
        }

        // 下载回调
        ad!!.setDownloadListener(object : TTAppDownloadListener {
          override fun onIdle() {
            downloading = false
          }

          override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            StringBuilder().apply {
              append(
                "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName
              )
            }
            // downloading is set on the first progress report and cleared by onIdle.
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
   * Shows the held ad once, nulls it so it cannot be shown again, and starts the next preload at
   * once. A second call before that load finishes finds ad null and shows the no_ad_available
   * toast.
   */
  fun showRewardAd() {
    if (ad != null) {
      ad!!.showRewardVideoAd(activity)
      ad = null
      loadReward()
    } else {
      toast(activity.getString(R.string.no_ad_available))
    }
  }

  /**
   * Maps the SDK's reward ad type to a log label, e.g. 3 gives "直播流，type=3"; values outside 0..3
   * take the unknown label.
   */
  private fun formatRewardType(type: Int): String {
    return when (type) {
      0 -> "普通激励视频，type=$type"
      1 -> "Playable激励视频，type=$type"
      2 -> "纯Playable，type=$type"
      3 -> "直播流，type=$type"
      else -> "未知类型+type=$type"
    }
  }
}
