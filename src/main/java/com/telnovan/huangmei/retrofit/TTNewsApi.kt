/*
 * Supplies one TTNewsService built on BASE_URL with plain Gson conversion. The holder object
 * creates it on the first read of instance and returns the same object afterward.
 */
package com.telnovan.huangmei.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TTNewsApi private constructor() {


    //api服务
    val service: TTNewsService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create()).build()
        .create(TTNewsService::class.java)

    //使用静态内部类 实现懒加载
    private object ApiHolder {
        //静态成员变量 只会执行一次
        internal val api = TTNewsApi()
    }

    companion object {
        val BASE_URL = "http://is.snssdk.com/"

        val instance: TTNewsApi
            get() {
                return ApiHolder.api
            }
    }
}
