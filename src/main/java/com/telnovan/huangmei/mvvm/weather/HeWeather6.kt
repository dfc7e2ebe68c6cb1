/*
 * Gathers the parts of one weather record; lifestyle's star-projected list yields elements typed
 * Any?, needing casts.
 */
package com.telnovan.huangmei.mvvm.weather

data class HeWeather6(
    val basic: Basic?,
    val update: Update?,
    val status: String?,
    val now: Now?,
    val daily_forecast: ArrayList<DailyForecast>?,
    val hourly: ArrayList<Hourly>?,
    val lifestyle: ArrayList<*>?
)
