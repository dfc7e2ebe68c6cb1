/*
 * Holds one hourly forecast entry; as in DailyForecast, every field is a nullable String that
 * callers must check and convert.
 */
package com.telnovan.huangmei.mvvm.weather

data class Hourly(
    val cloud: String?,
    val cond_code: String?,
    val cond_txt: String?,
    val dew: String?,
    val hum: String?,
    val pop: String?,
    val pres: String?,
    val time: String?,
    val tmp: String?,
    val wind_deg: String?,
    val wind_dir: String?,
    val wind_sc: String?,
    val wind_spd: String?
)
