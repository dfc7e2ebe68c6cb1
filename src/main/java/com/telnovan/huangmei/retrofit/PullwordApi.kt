/*
 * Supplies one PullwordService. Its responses come back as raw strings or primitives through
 * ScalarsConverterFactory, not as parsed JSON.
 */
package com.telnovan.huangmei.retrofit

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * @ProjectName: huangmei
 * @Package: com.telnovan.huangmei.retrofit
 */
class PullwordApi //禁止外部初始化
private constructor() {


    /**
     * api服务
     */
    val service: PullwordService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(ScalarsConverterFactory.create())
        .build().create(PullwordService::class.java)

    //使用静态内部类 实现懒加载
    private object ApiHolder {
        //静态成员变量 只会执行一次
        internal val api = PullwordApi()
    }

    companion object {
        /**
         * Read from the "pullword.server" system property when the companion loads, so changing
         * the property afterward does not change the address.
         */
        val BASE_URL: String = System.getProperty("pullword.server", "http://127.0.0.1:9/")

        val instance: PullwordApi
            get() {
                return ApiHolder.api
            }
    }
}
