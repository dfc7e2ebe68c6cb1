/*
 * A Bmob object holding one nested TrackInfo: duration, title, play path and cover.
 */
package com.telnovan.huangmei.mvvm.xmly

import cn.bmob.v3.BmobObject

class HmTrack : BmobObject() {

    var trackInfo: TrackInfo? = null

    class TrackInfo {

        var duration: Int = 0

        var title: String = ""

        var playPath: String = ""

        var cover: String = ""
    }

}
