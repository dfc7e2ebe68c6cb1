/*
 * Decodes raw image bytes into a Bitmap with the engine's decoder, hands a successful result to
 * ResultHandler and then stores the bitmap in the memory cache. When decoding returns null or
 * throws, the outcome depends on where the bytes came from: with no Session, meaning they were
 * read from a cache, the request falls back to a network fetch; otherwise it ends in a
 * FailureHandler with code 1002.
 */
package com.lorradex.imageloader;

import android.graphics.Bitmap;

import com.lorradex.annotation.Tag;
import com.lorradex.core.Callback2;
import com.lorradex.core.Engine;
import com.lorradex.decode.Decoder;
import com.lorradex.imageload.LoadListener;
import com.lorradex.imageload.Session;

import unnamed.UrlBuilder;

/**
 * <p>
 *     对图片数据进行解码
 * </p>
 */
@Tag(ids = {0, 1, 1489, 21})
public class BitmapDecoder extends Stage {

    // Raw bytes to decode; passed along unchanged to ResultHandler beside the bitmap.
    public byte[] data;
    // Null when the bytes came from a cache rather than the network; sendError uses this to choose
    // between refetching and failing.
    public Session result;

    public BitmapDecoder(byte[] data, Session result) {
        this.data = data;
        this.result = result;
    }

    @Override public void process(Callback2 chain) {

        Engine eng = chain.getEngine();
        Decoder decoder = eng
                .getDecoder(chain);

        Bitmap bt;

        try {

            final LoadListener listener = chain.getListener();

            if (listener != null) {
                // Events 10 and 11 bracket the decode; 11 is sent only when decode returns without
                // throwing, and carries the bitmap, which is null on failure.
                listener.onEvent(10, null);
            }
            bt = decoder.decode(this.data);

            if (bt != null) {
                chain.proceed(new ResultHandler(bt,
                        data, result, false));
                String k = chain.getMemoryCacheKey();
                // On a refresh the bitmap is stored only when the options enable the memory cache;
                // otherwise it is stored unconditionally.
                if (chain.isRefresh()) {
                    if (chain.getOptions().isMemoryCacheEnabled()) {
                        eng.getBitmapCache(chain.getOptions())
                                .put(k, bt);
                    }
                } else {
                    eng.getBitmapCache(chain.getOptions())
                            .put(k, bt);
                }
            } else {
                sendError(1002, "decode failed " +
                        "bitmap null", null, chain);
            }

            if (listener != null) {
                listener.onEvent(11,
                        bt);
            }
        } catch (Throwable t) {
            sendError(1002, UrlBuilder.buildMessage(t,
                    new StringBuilder("decode failed:")), t, chain);
        }
    }

    private void sendError(int resCode, String resInfo, Throwable t,
                           Callback2 chain) {
        if (this.result == null) {
            // 缓存数据解码失败则重新从网络获取
            chain.proceed(new NetworkFetch());
        } else {
            chain.proceed(new FailureHandler(resCode,
                    resInfo, t));
        }
    }

    @Override public String getName() {
        return "decode";
    }
}
