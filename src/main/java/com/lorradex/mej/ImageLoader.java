/*
 * Submits image requests through a fluent request builder and adapts its listener to
 * ImageCallback. Each load overload limits the decode to maxW by maxH and decodes as RGB_565. It
 * turns on the disk cache only when the cache key is not empty, and the shorter overloads default
 * the scale type to CENTER_INSIDE. Listener results go through deliverError or deliverResult.
 * deliverResult wraps a byte array or Bitmap payload in an ImageResult tagged with the size parsed
 * from the response extras.
 */
package com.lorradex.mej;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lorradex.imageload.ImageListener;
import com.lorradex.imageload.ImageResponse;
import com.lorradex.imageload.ImageTransform;
import com.lorradex.nth.ImageRequest;
import com.lorradex.nth.RequestBuilder;
import com.lorradex.zs.ClassMetadata;

import java.util.Map;

@ClassMetadata(value = {0, 1, 474, 39})
public class ImageLoader {

    // Each call to deliverResult or deliverError invokes at most one of these methods, and a null
    // callback receives nothing.
    public interface ImageCallback {

        void onError(int error, String name, Throwable e);

        void onSuccess(ImageResponse response, ImageResult result);
    }

    @ClassMetadata(value = {0, 1, 474, 33})
    public static class NoOpCallback implements ImageCallback {
        @Override
        public void onError(int error, String name, Throwable e) {
        }

        @Override
        public void onSuccess(ImageResponse response, ImageResult result) {
        }
    }

    // Returns a fresh instance on every call, for callers that must pass a callback but ignore the
    // outcome.
    public static NoOpCallback emptyCallback() {
        return new NoOpCallback();
    }

    public void load(ImageRequest request, ImageCallback callback, int maxW, int maxH, ImageView.ScaleType scaleType, String cacheKey, int expire, ImageTransform transformation, boolean useCenterCrop) {
        // TextUtils.isEmpty treats null and "" alike, so either key disables the disk cache, while
        // a key such as "avatar_42" enables it. The expire value goes to into() together with the
        // listener.
        RequestBuilder.with(request.context).load(request.url)
                .width(maxW)
                .height(maxH)
                .cacheKey(cacheKey)
                .config(Bitmap.Config.RGB_565)
                .scaleType(scaleType)
                .transform(transformation)
                .centerCrop(useCenterCrop)
                .diskCache(!TextUtils.isEmpty(cacheKey))
                .into(new ImageListener() {
                    @Override
                    public void onError(int code, String msg, Throwable e) {
                        ImageLoader.this.deliverError(code, msg, e, callback);
                    }

                    @Override
                    public void onSuccess(ImageResponse response) {
                        ImageLoader.this.deliverResult(response, callback);
                    }
                }, expire);
        // Runs as soon as into() returns, whether or not the listener has fired yet.
        finishLoad();
    }

    public void load(ImageRequest request, ImageCallback callback, int maxW, int maxH, String cacheKey) {
        // Delegates to the six-argument overload, so no transform, center crop or expiry is
        // applied.
        load(request, callback, maxW, maxH, ImageView.ScaleType.CENTER_INSIDE, cacheKey);
    }

    public void load(ImageRequest request, ImageCallback callback, int maxW, int maxH, String cacheKey, int expire, ImageTransform transformation, boolean useCenterCrop) {
        load(request, callback, maxW, maxH, ImageView.ScaleType.CENTER_INSIDE, cacheKey, expire, transformation, useCenterCrop);
    }

    // Builds the same request as the full overload, minus transform, centerCrop and the expiry
    // argument to into().
    public void load(ImageRequest request, ImageCallback callback, int maxW, int maxH, ImageView.ScaleType scaleType, String cacheKey) {
        RequestBuilder.with(request.context).load(request.url).width(maxW).height(maxH).cacheKey(cacheKey).config(Bitmap.Config.RGB_565).scaleType(scaleType).diskCache(!TextUtils.isEmpty(cacheKey)).into(new ImageListener() {
            @Override
            public void onError(int code, String msg, Throwable e) {
                ImageLoader.this.deliverError(code, msg, e, callback);
            }

            @Override
            public void onSuccess(ImageResponse response) {
                ImageLoader.this.deliverResult(response, callback);
            }
        });
        finishLoad();
    }

    // Empty here, and called after every submission, so a subclass can override it as a hook.
    public void finishLoad() {
    }

    // The size is read before the payload type is checked. A payload that is neither byte[] nor
    // Bitmap, including null, becomes onError with code 0 and no throwable.
    public void deliverResult(ImageResponse response, ImageCallback callback) {
        if (callback != null) {
            Object ob = response.getData();
            int sz = readImageSize(response);
            if (ob instanceof byte[]) {
                callback.onSuccess(response, new ImageResult((byte[]) ob, sz));
            } else if (ob instanceof Bitmap) {
                callback.onSuccess(response, new ImageResult((Bitmap) ob, sz));
            } else {
                callback.onError(0, "not bitmap or gif result!", null);
            }
        }
    }

    // Parses the "image_size" extra only when it is a String, so "2048" yields 2048. A missing
    // entry, a non-String value, null extras or an unparsable "12kb" all yield 0, because the
    // parse exception is swallowed.
    private int readImageSize(ImageResponse response) {
        Map extras = response.getExtras();
        try {
            if (extras != null) {
                Object str = extras.get("image_size");
                if (str != null && (str instanceof String)) {
                    return Integer.parseInt((String) str);
                }
                return 0;
            }
        } catch (Throwable ignore) {
        }
        return 0;
    }

    public void deliverError(int code, String msg, Throwable e, ImageCallback callback) {
        if (callback != null) {
            callback.onError(code, msg, e);
        }
    }
}
