/*
 * Has the same nine fields as Category but is a distinct type, so the two never compare equal.
 */
package com.telnovan.huangmei.gather.cj

data class CategoryX(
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
