package com.telnovan.huangmei.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory that returns Yjy converters for every request and response type; it never
 * declines a type, so later factories are not consulted.
 */
public class YjyGsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static YjyGsonConverterFactory createDefault() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static YjyGsonConverterFactory create(Gson gson) {
        return new YjyGsonConverterFactory(gson);
    }

    public YjyGsonConverterFactory(Gson gson) {
        // Rejecting null here makes the failure show at construction rather than on the first
        // network call.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // The response converter also receives the raw Type, because it chooses its parse path
        // from the type's name.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new YjyGsonResponseBodyConverter<>(gson, adapter, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved for the declared parameter type and reused for every value
        // converted.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new YjyGsonRequestBodyConverter<>(gson, adapter);
    }
}
