/*
 * Serialises a request value to JSON with the supplied type adapter, writing UTF-8 bytes into an
 * in-memory buffer, then logs them and wraps them as an application/json request body.
 */
package com.telnovan.huangmei.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.telnovan.huangmei.utils.LogUtil;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public class YjyGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * The declared charset matches the one the writer encodes with.
     */
    public static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset charset = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter adapter;

    public YjyGsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer=new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), charset);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter into the buffer; without it the encoded bytes
        // could stay in the writer and the body would come out short or empty.
        jsonWriter.close();
        ByteString byteString = buffer.readByteString();
        LogUtil.logDebug("network>>>>>>>>>>" + byteString);
        return RequestBody.create(mediaType, byteString);
    }
}
