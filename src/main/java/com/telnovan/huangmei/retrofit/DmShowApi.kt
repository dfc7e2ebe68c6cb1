/*
 * Holds one DmShowService for the search.damai.cn host, parsed with YjyGsonConverterFactory.
 * Because the constructor is private and the holder object creates the instance, getInstance is
 * the only way to reach it.
 */
package com.telnovan.huangmei.retrofit

import retrofit2.Retrofit

/**
 * @ProjectName: huangmei
 * @Package: com.telnovan.huangmei.retrofit
 * @Description: damai api
 */
class DmShowApi private constructor() {
    /**
     * 页面服务对象
     */
    val service: DmShowService = Retrofit.Builder()
        .baseUrl("https://search.damai.cn/")
        .addConverterFactory(YjyGsonConverterFactory.createDefault())
        .build().create(DmShowService::class.java)

    //使用静态内部类 实现懒加载
    private object ApiHolder {
        //静态成员变量 只会执行一次
        val api = DmShowApi()
    }

    companion object {
        fun getInstance(): DmShowApi {
            return ApiHolder.api
        }
    }
}
