/*
 * A news record stored through Bmob; every field defaults to an empty string, zero or false, so
 * none starts null.
 */
package com.telnovan.huangmei.mvvm.hmnews

import cn.bmob.v3.BmobObject

class HmNews : BmobObject() {
    var title = ""
    var image = ""
    var time = ""
    var url = ""
    var fetchDate = ""
    var timeStamp =0L
    var titleKey = ""
    var keyword = ""
    var flag = 0
    var isDeleted = false
    var rawUrl = ""
    var desc = ""
    var readCount = 0
    var webUrl = ""
}
