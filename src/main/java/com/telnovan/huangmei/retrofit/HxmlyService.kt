/*
 * Declares three GET calls that return Call objects for the caller to enqueue or execute: paged
 * tracks of one album, keyword search, and albums under a category. Defaults fill the paging and
 * option parameters, so most callers pass only ids or keywords.
 */
package com.telnovan.huangmei.retrofit

import com.telnovan.huangmei.entity.gson.HxmlyEntiry
import com.telnovan.huangmei.entity.gson.HxmlySearchEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * @ProjectName: huangmei
 * @Package: com.telnovan.huangmei.retrofit
 * @Description: xmly 服务
 */
interface HxmlyService {
    /**
     * Defaults ask for page 1 with 10 tracks, in ascending order, with play and comment counts. v
     * has no default, so every caller must pass it; Retrofit leaves a null v out of the URL.
     */
    @GET("/m-revision/common/album/queryAlbumTrackRecordsByPage")
    fun getTrack(
        @Query("albumId") albumId: String?,
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 10,
        @Query("asc") asc: Boolean = true,
        @Query("countKeys") countKeys: String? = "play,comment",
        @Query("v") v: String?
    ): Call<HxmlyEntiry?>?


    /**
     * 搜索
     *
     * @param kw 关键词
     */
    @GET("/m-revision/page/search")
    fun searchXmlyRes(
        @Query("kw") kw: String?,
        @Query("core") core: String? = "album",
        @Query("page") page: Int = 1,
        @Query("rows") rows: Int = 20
    ): Call<HxmlySearchEntity?>?

    /**
     * 分类下的专辑
     */
    @GET("/revision/category/queryCategoryPageAlbums")
    fun getCategoryAlbums(
        @Query("useCache") useCache: String?,
        @Query("page") page: Int,
        @Query("perPage") per_page: Int,
        @Query("sort") sort: Int,
        @Query("meta") meta: String?,
        @Query("subcategory") subcategory: String?,
        @Query("category") category: String?
    ): Call<HxmlyEntiry?>?
}
