/*
 * Declares the show search call against the host set in DmShowApi; the keyword is sent as the
 * "keyword" query parameter.
 */
package com.telnovan.huangmei.retrofit

import com.telnovan.huangmei.data.model.DmResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * @ProjectName: huangmei
 * @Package: com.telnovan.huangmei.retrofit
 * @Description: damai service
 */
interface DmShowService {
    @Headers("referer:  https://search.damai.cn/search.html")
    @GET("/searchajax.html")
    fun searchShows(@Query("keyword") keyword: String?): Call<DmResponse?>?
}
