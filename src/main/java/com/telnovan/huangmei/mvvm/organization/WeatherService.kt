/*
 * Background service that refreshes weather for organizations. onHandleIntent takes the list from
 * the org_list extra and checks each organization that has a cityCode. If that organization's
 * refreshTime is more than an hour old, fetchWeather asynchronously requests current conditions
 * for its cityCode. A successful reply flows into saveTempInfo, which builds a new WeatherInfo
 * stamped with the current time, sets it on the organization and saves it to Bmob, ignoring the
 * outcome.
 */
package com.telnovan.huangmei.mvvm.organization

import android.app.IntentService
import android.content.Intent
import com.telnovan.huangmei.retrofit.HeWeatherApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeatherService constructor() : IntentService(null) {
    companion object

    lateinit var orgList: ArrayList<Organization>

    fun fetchWeather(organization: Organization) {
        val call = HeWeatherApi.getInstance().service.getNowWeather(
            "YOUR_HEWEATHER_KEY",
            organization.cityCode
        )
        call.enqueue(object : Callback<HeWeatherJsonInfo?> {
            override fun onFailure(call: Call<HeWeatherJsonInfo?>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<HeWeatherJsonInfo?>,
                response: Response<HeWeatherJsonInfo?>
            ) {
                if (response.isSuccessful) {
                    if (response.body()?.heWeather6 != null) {
                        // Only the first heWeather6 entry is used.
                        val weather =
                            response.body()!!.heWeather6[0].now
                        if (weather != null) {
                            val tmp = weather.tmp
                            val condTxt = weather.condTxt
                            saveTempInfo(organization, tmp, condTxt)
                        }
                    }
                }
            }
        })
    }

    internal fun saveTempInfo(org: Organization, tmp: String, cond_txt: String) {
        val weatherInfo = WeatherInfo()
        weatherInfo.tmp = tmp
        weatherInfo.cond_txt = cond_txt
        weatherInfo.refreshTime = System.currentTimeMillis()
        org.weatherString = weatherInfo
        org.update(SaveTempInfoListener())
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            val tmp = intent.getSerializableExtra("org_list")
            // Without the extra, orgList keeps whatever it was last set to.
            if (tmp != null) {
                orgList = tmp as ArrayList<Organization>
            }
        }
        for (organization in orgList) {
            if (organization.cityCode.length > 0) {
                val weatherString = organization.weatherInfo
                val lastRefreshTime: Long = weatherString?.refreshTime ?: System.currentTimeMillis()
                // 3600_000 ms is one hour. For example, a refreshTime of 10:00 triggers a fetch
                // only after 11:00. A missing weatherInfo falls back to the current time, which
                // never passes this check.
                if (lastRefreshTime + 3600_000L < System.currentTimeMillis()) {
                    fetchWeather(organization)
                }
            }
        }
    }
}
