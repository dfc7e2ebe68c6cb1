/*
 * Wraps a nullable HmTrack.TrackInfo, created fresh by default, which is a different type from
 * this package's TrackInfo class.
 */
package com.telnovan.huangmei.entity.gson

import com.telnovan.huangmei.mvvm.xmly.HmTrack

data class Track(
    var trackInfo: HmTrack.TrackInfo? = HmTrack.TrackInfo()
)
