/*
 * Bmob record linking a score image to an opera and an accompaniment by their ids, with display
 * and ordering fields.
 */
package com.telnovan.huangmei.entity

import cn.bmob.v3.BmobObject

class OperaScore : BmobObject() {
    var operaId: String? = null
    var accId: String? = null
    var image: String = ""
    val title: String = ""
    var playName: String = ""
    var coverImage = ""
    var order: Int = 0
    var desc: String = ""
    val excerpt: String = ""
    var isDeleted: Boolean = false
}
