/*
 * Bmob record for one knowledge card, with its text, link, tags, image and display color.
 */
package com.telnovan.huangmei.mvvm.nlg

import cn.bmob.v3.BmobObject

class Knowledge : BmobObject() {
    var type = 0
    var title = ""
    var content = ""
    var webUrl = ""
    var tags = ""
    var backgroundColor: Int = 0
    var image = ""
}
