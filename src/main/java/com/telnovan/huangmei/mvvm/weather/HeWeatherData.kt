/*
 * Top-level wrapper holding a nullable list of HeWeather6 records.
 */
package com.telnovan.huangmei.mvvm.weather

data class HeWeatherData(
    val HeWeather6: List<HeWeather6>?
)
