/*
 * Provides a single shared HeWeatherService proxy: the nested holder's static field creates the
 * instance when first touched, and that instance's field initializer builds Retrofit with a Gson
 * converter for JSON replies.
 */
package com.telnovan.huangmei.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HeWeatherApi {

    public static class ApiHolder {
        public static HeWeatherApi instance = new HeWeatherApi();

        public static HeWeatherApi getInstance() {
            return instance;
        }
    }

    public static HeWeatherApi getInstance() {
        return ApiHolder.getInstance();
    }

    public HeWeatherService service = new Retrofit.Builder()
            .baseUrl("https://free-api.heweather.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HeWeatherService.class);

    public HeWeatherService getService() {
        return service;
    }

}
