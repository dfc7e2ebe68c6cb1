package com.telnovan.huangmei.retrofit

import com.telnovan.huangmei.mvvm.jdapi.News360Response
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * @ProjectName: huangmei
 * @Package: com.telnovan.huangmei.retrofit
 */
interface JDNewsService {
    /**
     * 搜索新闻
     *
     * @param keyword search
     *
     * @return Response<News360Response>
     */
    @GET("/s")
    suspend fun searchNews(
        @Query("q") keyword: String,
        @Query("f") f: String
    ): Response<News360Response>
}
