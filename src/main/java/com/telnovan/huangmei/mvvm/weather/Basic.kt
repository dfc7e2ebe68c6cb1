/*
 * Holds the location fields of one weather record, each a nullable String.
 */
package com.telnovan.huangmei.mvvm.weather

data class Basic(
    val cid: String?,
    val location: String?,
    val parent_city: String?,
    val admin_area: String?,
    val cnty: String?,
    val lat: String?,
    val lon: String?,
    val tz: String?
)
