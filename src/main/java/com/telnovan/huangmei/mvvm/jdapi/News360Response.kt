/*
 * Pairs an error number and message with a data payload that defaults to null.
 */
package com.telnovan.huangmei.mvvm.jdapi

data class News360Response (
    var data: News360ResponseData? = null,
    var errmsg: String = "",
    var errno: Int = 0
)
