/*
 * Keeps one JDNewsService built on BASE_URL with YjyGsonConverterFactory. The holder object
 * creates it on the first read of instance.
 */
package com.telnovan.huangmei.retrofit

import retrofit2.Retrofit

/**
 * @ProjectName: huangmei
 * @Package: com.telnovan.huangmei.retrofit
 */
class JDNewsApi private constructor() {


    /**
     * api服务
     */
    val service: JDNewsService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(YjyGsonConverterFactory.createDefault())
        .build().create(JDNewsService::class.java)

    //使用静态内部类 实现懒加载
    private object ApiHolder {
        //静态成员变量 只会执行一次
        internal val api = JDNewsApi()
    }

    companion object {
        /**
         * Read once, when the holder builds the service.
         */
        val BASE_URL = "http://m.look.360.cn/"


        val instance: JDNewsApi
            get() {
                return ApiHolder.api
            }
    }
}
