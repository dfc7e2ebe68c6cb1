/*
 * Opens the playback screen for the first video a lookup returns, after dismissing the activity's
 * loading indicator.
 */
package com.telnovan.huangmei.mvvm.video

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.framework.BaseActivity

/**
 * 通过objectId调用并打开视频
 */
class OpenVideoByIdListener(private val activity: BaseActivity) : FindListener<HmVideo>() {
    override fun done(list: MutableList<HmVideo>?, e: BmobException?) {
        // Hidden before the result is checked, so errors and empty results also clear the
        // indicator.
        activity.hideLoading()
        if (list != null && e == null) {
            if (list.isNotEmpty()) {
                VideoPlayActivity.start(activity, list[0])
            }
        }
    }
}
