/*
 * Carries one page of results with counts, query strings and paging numbers. Only result may be
 * null, so callers must check it. Every other field falls back to zero, false or an empty value.
 */
package com.telnovan.huangmei.mvvm.jdapi

/**
 * extra_result holds elements of type Any, so readers must cast each one.
 */
data class News360ResponseData(
    var consume: Int = 0,
    var count: Int = 0,
    var currentFlag: Boolean = false,
    var currentQ: String = "",
    var dspcnt: Int = 0,
    var errno: Int = 0,
    var extra_count: Int = 0,
    var extra_result: List<Any> = listOf(),
    var news_pdate_distribution: String = "",
    var q: String = "",
    var query_footprint: String = "",
    var querytype: String = "",
    var result: ArrayList<News360ResponseResult>? = null,
    var retry: Int = 0,
    var sid: String = "",
    var start: Int =0,
    var stat: Int = 0,
    var total: Int = 0
)
