/*
 * Fetches the request's URL with its headers, params and listener, then feeds the downloaded bytes
 * back into the pipeline through ImageTypeResolver with the Session attached, which tells later
 * stages the data came from the network. After handing the bytes on, it writes them to the data
 * cache on the calling thread and to the disk cache on the engine's executor.
 */
package com.lorradex.imageloader;

import com.lorradex.annotation.Tag;
import com.lorradex.core.Callback2;
import com.lorradex.core.Engine;
import com.lorradex.imageload.Fetcher;
import com.lorradex.imageload.LoadOptions;
import com.lorradex.imageload.Session;
import com.lorradex.net.NetRequest;

import java.util.concurrent.ExecutorService;

/**
 * <p>转发到网络请求模块进行网络请求<p>
 */
@Tag(ids = {0, 1, 1489, 233})
public class NetworkFetch extends Stage {

    // Runs the network request through the engine's fetcher. Any status other than 200 becomes a
    // failure, and so does any exception thrown before the result is handed on; both use code
    // 1004. A success hands the bytes on to type resolution and then stores them in the caches.
    @Override public void process(final Callback2 chain) {

        final Engine engine = chain.getEngine();
        final Fetcher fetcher = engine.getFetcher();

        final byte[] resultBuffer;
        final String cacheKey;
        final LoadOptions options;
        final ExecutorService executor;
        // Once the bytes have been handed on, an exception from later stages or from the
        // data-cache write must not also send a failure; this flag blocks that.
        boolean proceeded = false;

        // Reset before the call so a thrown request leaves the flag false; on a response the
        // Session's own value replaces it.
        chain.setCached(false);
        try {
            final Session result = fetcher.call(
                    new NetRequest(chain.getUrl(), chain.getHeaders(), chain.getParams(), chain.getListener()));

            int resCode = result.getCode();
            chain.setCached(result.isCached());

            // The response's own code becomes the error code, so a 404 yields FailureHandler(404,
            // ...); the Session's data is passed as the cause only when it is a Throwable.
            if (result.getCode() != 200) {
                // The engine is told of non-200 responses only, not of thrown exceptions.
                engine.onFetchFailed();
                String.valueOf(result);
                Object resultObj = result.getData();
                sendError(resCode, result.getMessage(),
                        resultObj instanceof Throwable ?
                                (Throwable) resultObj : null, chain);
                return;
            }

            resultBuffer = (byte[]) result.getData();
            proceeded = true;
            chain.proceed(new ImageTypeResolver(resultBuffer, result));

            cacheKey = chain.getDiskCacheKey();
            options = chain.getOptions();
            if (options.isDataCacheEnabled()) {
                engine.getDataCache(chain.getOptions()).put(cacheKey, resultBuffer);
            }

            // Assigned inside the try so that every final local used by the async write is set
            // before it is submitted.
            executor = engine.getExecutor();
        } catch (Throwable t) {
            if (!proceeded) {
                sendError(1004, "net request failed!", t, chain);
            }
            return;
        }

        try {
            // isDiskCacheEnabled is checked when the task runs on the executor's thread, not
            // before submitting; a failed submission, such as a rejected task, routes to
            // FailureHandler with 1004.
            executor.submit(new Runnable() {
                @Override public void run() {
                    if (options.isDiskCacheEnabled()) {
                        engine.getDiskCache(chain.getOptions())
                                .put(cacheKey, resultBuffer);
                    }
                }
            });
        } catch (Throwable e) {
            sendError(1004, "net request failed!", e, chain);
        }
    }

    // Every network failure ends the request; unlike BitmapDecoder there is no fallback stage.
    private void sendError(int resCode, String resInfo, Throwable t,
                           Callback2 chain) {
        chain.proceed(new FailureHandler(resCode,
                resInfo, t));
    }

    @Override public String getName() {
        return "net_request";
    }
}
