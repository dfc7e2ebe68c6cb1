/*
 * Third copy of Category's nine fields; the generated equals and hashCode cover all nine.
 */
package com.telnovan.huangmei.gather.cj

data class CategoryXX(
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
