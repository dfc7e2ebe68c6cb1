/*
 * Nullable holder for one image's url, width and height, all defaulting to null.
 */
package com.telnovan.huangmei.retrofit

data class JdImageurl(
    var height: Int? = null,
    var url: String? = null,
    var width: Int? = null
)
