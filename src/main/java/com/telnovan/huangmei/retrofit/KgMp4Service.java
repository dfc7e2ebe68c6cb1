/*
 * Declares one GET that adds the given hash to fixed query parameters and parses a KgSongResponse.
 */
package com.telnovan.huangmei.retrofit;

import com.telnovan.huangmei.mvvm.sgApi.KgSongResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface KgMp4Service {

    @GET("app/i/mv.php?cmd=100&ismp3=1&ext=mp4")
    Call<KgSongResponse> fetchMp4(@Query("hash") String hash);


}
