/*
 * When the query returns at least one ad, gives the new ad an order two above the first result's.
 * It then saves the ad and reports the outcome by toast.
 */
package com.telnovan.huangmei.utils

import android.content.Context

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

import com.telnovan.huangmei.data.model.HmAd

class BizUtilCompanionPublicHomeAdClosure(private val ad: HmAd, private val context: Context) : FindListener<HmAd>() {
  override fun done(ads: MutableList<HmAd>?, e: BmobException?) {
    if (ads.isNullOrEmpty()) return
    ad.order = ads[0].order + 2
    ad.save(PublicHomeAdSaveListener(context))
  }
}
