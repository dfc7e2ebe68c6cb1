/*
 * Holds one lazily created Retrofit client for the Face++ API, with Gson parsing replies; the
 * holder class is initialised on the first getInstance call, which builds the service once.
 */
package com.telnovan.huangmei.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FacePpApi {

    public static class ApiHolder {
        public static FacePpApi instance = new FacePpApi();

        public static FacePpApi getInstance() {
            return instance;
        }
    }

    public static FacePpApi getInstance() {
        return ApiHolder.getInstance();
    }

    public FacePpService service = new Retrofit.Builder()
            .baseUrl("https://api-cn.faceplusplus.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FacePpService.class);

    public FacePpService getService() {
        return service;
    }

}
