/*
 * Bmob record that links a user pointer to a named resource, with a per-date count, a status and
 * an isDeleted flag. The date defaults to the string 0000-00-00.
 */
package com.telnovan.huangmei.mvvm.rating

import cn.bmob.v3.BmobObject
import cn.bmob.v3.datatype.BmobPointer

class CplRating : BmobObject() {
    var resType = ""
    var resId = ""
    var resName = ""
    var dailyCount = 0
    var date = "0000-00-00"
    var user: BmobPointer? = null
    var status = 0
    var isDeleted = false
}
