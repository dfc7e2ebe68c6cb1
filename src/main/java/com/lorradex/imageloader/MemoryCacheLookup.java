/*
 * Looks up a decoded Bitmap in memory by the chain's memory cache key and, on a hit, hands it
 * straight to ResultHandler with no bytes or Session. On a miss it picks the next source: the data
 * cache when enabled, otherwise RefreshRequest for a refresh or DiskCacheLookup for a normal load.
 * Only request types 1 and 2 consult memory; every other type goes to the miss path.
 */
package com.lorradex.imageloader;

import android.graphics.Bitmap;

import com.lorradex.annotation.Tag;
import com.lorradex.core.Callback2;
import com.lorradex.imageload.BitmapCache;
import com.lorradex.imageload.LoadOptions;

import java.util.Collection;

/**
 * <p>
 *     从内存缓存中获取,获取到缓存则转给结果处理模块,否则根据配置
 *     转给后续的处理模块
 * </p>
 */
@Tag(ids = {0, 1, 1489, 82})
public class MemoryCacheLookup extends Stage {

    // Scans the engine's bitmap caches in iteration order and returns the first hit, or null when
    // there are no caches or none holds the key.
    private Bitmap loadFromCollection(Callback2 chain) {

        Collection<BitmapCache>
                memoryCacheCollection = chain.getEngine()
                .getBitmapCaches();

        Bitmap res = null;

        if (memoryCacheCollection == null) { // 没有内存缓存
            return null;
        }

        for (BitmapCache memoryCache : memoryCacheCollection) {
            res = memoryCache.get(chain.getMemoryCacheKey());
            if (res != null) {
                break;
            }
        }
        return res;
    }

    // Reads only the single cache chosen for the request's options.
    private Bitmap loadFromCache(Callback2 chain) {

        Bitmap memRes;
        memRes = chain.getEngine()
                .getBitmapCache(chain.getOptions())
                .get(chain.getMemoryCacheKey());

        return memRes;
    }

    @Override public void process(Callback2 chain) {

        int rType = chain.getRequestType();
        Bitmap memRes = null;

        switch (rType) {
        case 2: // 图片
        // Types 1 and 2 share the lookup; falling into case 3 just reaches the break, so type 3
        // and any other type leave memRes null.
        case 1:
            if (chain.isMultiCache() || chain.getOptions().isMultiCache()) {
                // 集合缓存
                memRes = loadFromCollection(chain);
            } else { // 单个缓存
                memRes = loadFromCache(chain);
            }
        case 3:
            break;
        }

        if (memRes != null) { // 获取到内存缓存则转给结果处理模块
            chain.proceed(new ResultHandler(memRes,
                    null, null, false));
        } else { // 没有内存缓存
            final LoadOptions options = chain.getOptions();
            // A refresh still checks the data cache when enabled, but skips the disk cache in
            // favour of RefreshRequest.
            if (chain.isRefresh()) {
                if (options.isDataCacheEnabled()) {
                    chain.proceed(new DataCacheLookup());
                } else {
                    chain.proceed(new RefreshRequest());
                }
                return;
            }

            if (options.isDataCacheEnabled()) {
                chain.proceed(new DataCacheLookup());
            } else {
                // 内存读取失败则继续下一步获取磁盘缓存
                chain.proceed(new DiskCacheLookup());
            }
        }
    }

    @Override public String getName() {
        return "memory_cache";
    }
}
