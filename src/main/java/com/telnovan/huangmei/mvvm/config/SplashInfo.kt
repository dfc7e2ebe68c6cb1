/*
 * Holds one serializable splash-screen entry whose start and end time strings are turned into Long
 * timestamps through DateTimeUtil.
 */
package com.telnovan.huangmei.mvvm.config

import com.telnovan.huangmei.utils.DateTimeUtil
import java.io.Serializable

class SplashInfo : Serializable {

    var startTime : String? = null
    var endTime : String? = null
    var duration = 0
    var imageUrl : String? = null

    var splashTargetUrl: String? = null //点击后跳转链接
    var splashTargetParam: String? = null //点击后跳转传参

    /**
     * Not cached: each read parses startTime again, so the value follows any change to startTime.
     */
    val startTimeStamp: Long
        get() = DateTimeUtil.parseDateTimeMillis(startTime)
    val endTimeStamp: Long
        get() = DateTimeUtil.parseDateTimeMillis(endTime)

}
