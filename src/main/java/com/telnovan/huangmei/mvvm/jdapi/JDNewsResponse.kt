/*
 * Wraps a reply envelope whose four fields all default to null.
 */
package com.telnovan.huangmei.mvvm.jdapi

data class JDNewsResponse (
    var charge: Boolean? = null,
    var code: String? = null,
    var msg: String? = null,
    var result: JdNewsResult? = null
)
