/*
 * Turns a Retrofit response body into T by reading it as text, logging it, and clearing the stored
 * user token when the text contains the token-expiry marker. It then picks a Gson parse by
 * substrings of the target type's name. Only five response types are parsed; any other type yields
 * null, as does a JSON syntax error.
 */
package com.telnovan.huangmei.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.telnovan.huangmei.entity.gson.HxmlySearchEntity;
import com.telnovan.huangmei.gather.show.DmResponse;
import com.telnovan.huangmei.gather.show.TjShowResponse;
import com.telnovan.huangmei.mvvm.jdapi.JDNewsResponse;
import com.telnovan.huangmei.mvvm.jdapi.News360Response;
import com.telnovan.huangmei.utils.Constants;
import com.telnovan.huangmei.utils.LogUtil;
import com.telnovan.huangmei.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class YjyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter adapter;
    public final Type type;

    public YjyGsonResponseBodyConverter(Gson gson, TypeAdapter adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        String jsonString = responseBody.string();
        LogUtil.g("network>>>>>>>>>" + type + ">>>>" + jsonString);
        // The token is cleared whatever the target type is, and parsing still continues
        // afterwards.
        if (jsonString.contains("token失效")) {
            SharedPreferencesUtil.putString2(Constants.INSTANCE.getUserTokenKey(), "");
        }

        // Type.toString gives names like class com.x.DmResponse, and a generic such as
        // List<com.x.DmResponse> also matches; branches are tested in order, so the first matching
        // substring wins.
        if (type.toString().contains("DmResponse")) {
            try {
                return (T) (DmResponse) gson.fromJson(jsonString, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return null;
            }

        } else if (type.toString().contains("TjShowResponse")) {
            try {
                return (T) (TjShowResponse) gson.fromJson(jsonString, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return null;
            }

        } else if (type.toString().contains("News360")) {
            try {
                // The response is wrapped, so the outer characters are cut off before parsing.
                String sub = jsonString.substring(1, jsonString.length() - 2);
                return (T) (News360Response) gson.fromJson(sub, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return null;
            }

        } else if (type.toString().contains("Hxmly")) {
            try {
                return (T) (HxmlySearchEntity) gson.fromJson(jsonString, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return null;
            }

        }else if (type.toString().contains("JDNewsResponse")) {
            try {
                return (T) (JDNewsResponse) gson.fromJson(jsonString, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return null;
            }

        }  else {
            // Unlisted types get null rather than an exception, so callers receive a null result.
            return null;
        }

    }
}
