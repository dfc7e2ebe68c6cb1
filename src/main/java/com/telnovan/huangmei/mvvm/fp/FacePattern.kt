/*
 * Holds one Bmob record for a face pattern: image, thumbnail, play, character, description, read
 * count and sort order.
 */
package com.telnovan.huangmei.mvvm.fp

import cn.bmob.v3.BmobObject

class FacePattern : BmobObject() {

    var image: String = ""

    var thumbnail: String = ""

    var colorType: Int = 0

    var playName: String = ""

    var character: String = ""

    var readCount: Int = 0

    var desc: String = ""

    var order: Int = 0
}
