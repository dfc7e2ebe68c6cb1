/*
 * Stores a city name received from an address lookup under the located_city preference key.
 */
package com.telnovan.huangmei.mvvm.user

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.telnovan.huangmei.utils.SharedPreferencesUtil

class UserInfoActivityFetchAddressResultReceiverClosure(handler: Handler) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        var city = resultData?.getString("com.prinolio.yue.RESULT_DATA_KEY")
        // Null or blank results return early and leave the stored city unchanged.
        if (city.isNullOrBlank()) return
        // Strip the trailing city suffix before storing
        if (city.contains("市")) {
            // Drops the final character, so 深圳市 is stored as 深圳.
            city = city.take(city.length - 1)
        }
        SharedPreferencesUtil.putString2("located_city", city)
    }
}
