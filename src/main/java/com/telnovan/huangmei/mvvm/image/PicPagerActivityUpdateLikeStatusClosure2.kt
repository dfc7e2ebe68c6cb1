/*
 * Handles a like update's result for PicPagerActivity. Success sends a local action_refresh
 * broadcast; failure logs the error and steps the displayed like count back.
 */
package com.telnovan.huangmei.mvvm.image

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener

import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.utils.LogUtil

class PicPagerActivityUpdateLikeStatusClosure2(private val liked: Boolean,
                                               private val pic: HmPic,
                                               private val activity: PicPagerActivity) : UpdateListener() {
    override fun done(e: BmobException?) {
        if (e == null) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(activity.mContext)
            val intent = Intent()
            intent.action = "action_refresh"
            localBroadcastManager.sendBroadcast(intent)
            return
        }
        LogUtil.log("update video like relation failed:" + e.message)
        // Moves likeCount one step against the liked direction, so liked with 5 becomes 4 and
        // unliked with 5 becomes 6, then redraws tv_like_count.
        if (liked)
            --pic.likeCount
        else
            ++pic.likeCount
        activity.tv_like_count.text = "" + pic.likeCount
    }
}
