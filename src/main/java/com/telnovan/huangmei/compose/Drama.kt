/*
 * Shared single Bmob object with mutable title and cover strings.
 */
package com.telnovan.huangmei.compose

import cn.bmob.v3.BmobObject

object Drama: BmobObject() {
    var title = ""
    var cover = ""
}
