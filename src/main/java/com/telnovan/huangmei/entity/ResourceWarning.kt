/*
 * Bmob record that reports a problem with a resource URL, with details.
 */
package com.telnovan.huangmei.entity

import cn.bmob.v3.BmobObject

class ResourceWarning : BmobObject() {
    var url: String = ""
    var type: String = ""
    var eInfo: String = ""
    var extra: String = ""
    var user: String = ""
}
