/*
 * Plain mutable holder that pairs a title string with a type string.
 */
package com.telnovan.huangmei.mvvm.search

/**
 * Both constructor parameters have defaults, so either can be omitted.
 */
class ResCategory(
    var title: String = "",
    var type: String = ""
)
