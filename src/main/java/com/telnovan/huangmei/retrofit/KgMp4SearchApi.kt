/*
 * Supplies one KgSearchService, parsed with plain Gson, through the instance property backed by
 * the holder object.
 */
package com.telnovan.huangmei.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * @ProjectName: huangmei
 * @Package: com.telnovan.huangmei.retrofit
 * @Description: KgmvApi
 */
class KgMp4SearchApi private constructor() {

    /**
     * Api服务
     */
    val service: KgSearchService = Retrofit.Builder()
        .baseUrl(System.getProperty("kugou.mvsearch.server", "http://127.0.0.1:9/"))
        .addConverterFactory(GsonConverterFactory.create()).build()
        .create(KgSearchService::class.java)

    //使用静态内部类 实现懒加载
    private object ApiHolder {
        //静态成员变量 只会执行一次
        internal val api = KgMp4SearchApi()
    }

    /**
     * The server address comes from the "kugou.mvsearch.server" system property, which is read
     * once when the holder first builds the service. Set the property before the first read of
     * instance, or the built-in default is used.
     */
    companion object {
        val instance: KgMp4SearchApi
            get() {
                return ApiHolder.api
            }
    }
}
