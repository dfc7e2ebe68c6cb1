/*
 * Bmob object holding a text, type, target and target parameter, all empty by default.
 */
package com.telnovan.huangmei.entity

import cn.bmob.v3.BmobObject

class HotSpot : BmobObject() {

    var text: String = ""
    var type: String = ""
    var target: String = ""
    var targetParam: String = ""

}
