/*
 * Holds one news item as mutable fields; each defaults to zero or an empty string, so no value
 * reads as null.
 */
package com.telnovan.huangmei.mvvm.jdapi

data class JDNews(
    var addtime: Int = 0,
    var content: String = "",
    var gallery: String = "",
    var pic: String = "",
    var src: String = "",
    var time: String = "",
    var title: String = "",
    var url: String = "",
    var weburl: String = "",
    var displayTime: String = ""
)
