/*
 * Wraps a Data object with a message string and an integer code, all nullable with non-null
 * defaults.
 */
package com.telnovan.huangmei.entity.gson

data class HxmlyEntiry(
    var data: Data? = Data(),
    var msg: String? = "",
    var ret: Int? = 0
)
