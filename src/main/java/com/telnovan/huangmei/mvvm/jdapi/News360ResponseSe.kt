/*
 * Groups three mutable integer fields, each defaulting to zero.
 */
package com.telnovan.huangmei.mvvm.jdapi

data class News360ResponseSe(
    var docId: Int = 0,
    var prefix: Int = 0,
    var sort0: Int = 0
)
