/*
 * Keeps a message, an integer status and a nested result, all private.
 */
package com.telnovan.huangmei.mvvm.jdapi

class JdNewsResults {
    private var msg: String? = null
    private var status= 0
    private var result: JdNewsResult? = null
}
