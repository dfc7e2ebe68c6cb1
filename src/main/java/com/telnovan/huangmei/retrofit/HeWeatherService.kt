/*
 * Declares the current-weather request, sending the key and location as query parameters and
 * parsing the reply into HeWeatherJsonInfo.
 */
package com.telnovan.huangmei.retrofit

import com.telnovan.huangmei.mvvm.organization.HeWeatherJsonInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface HeWeatherService {
    @GET("/s6/weather/now")
    fun getNowWeather(
        @Query("key") key: String,
        @Query("location") location: String
    ): Call<HeWeatherJsonInfo>
}
