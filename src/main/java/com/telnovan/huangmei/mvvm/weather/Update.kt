/*
 * Holds the nullable loc and utc strings of a weather record.
 */
package com.telnovan.huangmei.mvvm.weather

data class Update(
    val loc: String?,
    val utc: String?
)
