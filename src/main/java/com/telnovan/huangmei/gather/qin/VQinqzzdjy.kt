/*
 * Mutable data class with nine non-null fields; equals, hashCode and copy are generated.
 */
package com.telnovan.huangmei.gather.qin

data class VQinqzzdjy(
    var editor: String,
    var id: Int,
    var playtime: Int,
    var published: String,
    var thumb: String,
    var title: String,
    var url: String,
    var video: String,
    var wapurl: String
)
