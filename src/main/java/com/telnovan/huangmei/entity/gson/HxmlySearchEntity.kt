/*
 * Wraps a non-nullable DataX and a nullable integer code that defaults to zero.
 */
package com.telnovan.huangmei.entity.gson

data class HxmlySearchEntity(
    var data: DataX = DataX(),
    var ret: Int? = 0
)
