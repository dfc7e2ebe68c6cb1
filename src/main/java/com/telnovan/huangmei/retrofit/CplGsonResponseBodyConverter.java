/*
 * Converts a Retrofit response body into T by reading it as one string, logging it, and parsing
 * that string with the assigned Gson type adapter; content left after the first JSON value is
 * rejected.
 */
package com.telnovan.huangmei.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.telnovan.huangmei.utils.LogUtil;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class CplGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Both fields must be set before convert runs, since it uses them without a check.
     */
    public TypeAdapter adapter;
    public Gson gson;

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // The body can only be read once, so the logged text is also the one parsed.
        String json = responseBody.string();
        LogUtil.logError(">>>>>>>>>>>>>>>>>>>" + json);
        JsonReader jsonReader = gson.newJsonReader(new StringReader(json));
        try {
            T result = (T) adapter.read(jsonReader);
            // Anything after the first value, such as a second object, makes the conversion fail
            // rather than being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            responseBody.close();
        }
    }

}
