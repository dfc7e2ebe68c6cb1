/*
 * Exposes one HxmlyService proxy through getInstance, which defers to the nested holder, so the
 * Retrofit client with its Gson converter is built on the holder's first use and then reused.
 */
package com.telnovan.huangmei.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HxmlyApi {

    public static class ApiHolder {
        public static HxmlyApi instance = new HxmlyApi();

        public static HxmlyApi getInstance() {
            return instance;
        }
    }

    public static HxmlyApi getInstance() {
        return ApiHolder.getInstance();
    }

    public HxmlyService service = new Retrofit.Builder()
            .baseUrl("https://m.ximalaya.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HxmlyService.class);

    public HxmlyService getService() {
        return service;
    }

}
