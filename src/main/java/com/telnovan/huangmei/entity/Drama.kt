/*
 * Maps a Bmob drama row. DramaBmobRepository matches these rows by name or by category and reads
 * only rows whose isDeleted is false.
 */
package com.telnovan.huangmei.entity

import cn.bmob.v3.BmobObject

class Drama : BmobObject() {
    val extraId: String? = null
    var name: String? = null
    var desc: String? = null
    var image: String? = null
    var category: Int = 0
    var images: String? = null  //图片集合以半角逗号分隔
    var bkImages: String? = null    //背景图集合以半角逗号分隔
    val ageType: String? = null    //故事年代：古代，近代，现代，当代，未来
    val createType: String? = null
    var isDeleted: Boolean = false
}
