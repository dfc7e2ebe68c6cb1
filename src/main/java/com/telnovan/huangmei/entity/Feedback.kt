/*
 * Stores a feedback or report entry as a Bmob object. Strings default to empty, resType defaults
 * to 0 and user to null.
 */
package com.telnovan.huangmei.entity

import cn.bmob.v3.BmobObject

/**
 * 功能：意见反馈,举报
 */
class Feedback : BmobObject() {
    var pushId: String = ""
    var content: String = ""
    var text: String = ""
    var resType: Int = 0
    var reportType: String = ""
    var remark: String = ""
    var resId: String = ""
    var user: User? = null
    var isDeleted: Boolean = false
}
