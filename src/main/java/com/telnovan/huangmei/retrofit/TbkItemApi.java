/*
 * Builds a TbkItemService proxy in its constructor, using an OkHttp client with a 30-second
 * connect timeout and a logging interceptor, and a base URL read from a system property.
 */
package com.telnovan.huangmei.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TbkItemApi {
    public TbkItemService service;

    public static class ApiHolder {
        public static TbkItemApi instance = new TbkItemApi();
    }

    public TbkItemApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(new HttpLoggingInterceptor());
        // Retrofit requires the base URL to end in a slash, so a property value without one fails
        // here.
        service = new Retrofit.Builder().baseUrl(System.getProperty("taobao.api.server", "http://127.0.0.1:9/"))
        .addConverterFactory(GsonConverterFactory.create())
        .client(builder.build())
        .build()
        .create(TbkItemService.class);
    }
}
