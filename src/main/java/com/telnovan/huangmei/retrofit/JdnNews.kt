/*
 * Mutable news item whose fields are all nullable and default to null, so a parser can fill only
 * what a response contains; both lists are untyped.
 */
package com.telnovan.huangmei.retrofit

data class JdnNews(
    var allList: List<*>? = null,
    var channelId: String? = null,
    var channelName: String? = null,
    var desc: String? = null,
    var havePic: Boolean? = null,
    var id: String? = null,
    var imageurls: List<*>? = null,
    var img: String? = null,
    var link: String? = null,
    var pubDate: String? = null,
    var source: String? = null,
    var title: String? = null
)
