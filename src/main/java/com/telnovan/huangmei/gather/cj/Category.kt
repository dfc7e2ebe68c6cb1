/*
 * Holds one category record as nine mutable, non-null properties in a data class.
 */
package com.telnovan.huangmei.gather.cj

data class Category(
    var alias: String,
    var banner_image: String,
    var icon: String,
    var id: Int,
    var info: String,
    var name: String,
    var pid: Int,
    var rank: Int,
    var type: Int
)
