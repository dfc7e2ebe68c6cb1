/*
 * Declares a form-encoded POST to the mergeface path; the map's entries become form fields and the
 * reply becomes FacePpEntity.
 */
package com.telnovan.huangmei.retrofit;

import com.telnovan.huangmei.entity.gson.FacePpEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FacePpService {
    @FormUrlEncoded
    @POST("imagepp/v1/mergeface")//合成脸
    Call<FacePpEntity> mergeFace(@FieldMap Map<String,String> map);
}
