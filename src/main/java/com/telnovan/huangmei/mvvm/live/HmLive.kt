/*
 * Bmob-stored record describing a live stream: its URL, cover, title, read count, size, room and
 * schedule.
 */
package com.telnovan.huangmei.mvvm.live

import cn.bmob.v3.BmobObject

class HmLive : BmobObject() {

    var url = ""
    var cover = ""
    var title = ""
    var readCount = 0
    var width = 0
    var height = 0

    var roomId = ""

    var schedule = ""
}
