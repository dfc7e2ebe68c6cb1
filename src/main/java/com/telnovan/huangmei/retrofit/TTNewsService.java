/*
 * Declares a search GET whose fixed query string Retrofit extends with the four @Query arguments;
 * a null argument is left out of the URL.
 */
package com.telnovan.huangmei.retrofit;

import com.telnovan.huangmei.entity.gson.ToutiaoNewsEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TTNewsService {

    @GET("api/2/wap/search_content/?from=search_tab&iid=YOUR_IID&device_id=YOUR_DEVICE_ID")
    Call<ToutiaoNewsEntity> searchNews(@Query("keyword") String keyword,
                                       @Query("count") String count,
                                       @Query("format") String format,
                                       @Query("offset") String offset);

}
