/*
 * Declares a form-encoded POST that sends each map entry as a field and parses the JSON reply into
 * AiQQIdentifyEntity.
 */
package com.telnovan.huangmei.retrofit;

import com.telnovan.huangmei.entity.gson.AiQQIdentifyEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AiQQService {
    @FormUrlEncoded
    @POST("vision/vision_imgidentify")
    //识别图片
    Call<AiQQIdentifyEntity> identifyImage(@FieldMap Map<String, String> map);
}
