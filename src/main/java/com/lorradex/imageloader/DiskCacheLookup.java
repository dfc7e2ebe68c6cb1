/*
 * Reads an image's bytes from the disk cache, either from the single cache chosen for the
 * request's options or from the first store in the engine's collection that holds the key. A hit
 * goes to ImageTypeResolver with no Session, so an invalid or undecodable hit later falls back to
 * the network. A miss goes straight to NetworkFetch, and hits are also copied into the data cache
 * when it is enabled.
 */
package com.lorradex.imageloader;

import com.lorradex.annotation.Tag;
import com.lorradex.core.Callback2;
import com.lorradex.imageload.DiskCache;
import com.lorradex.imageload.DiskStore;
import com.lorradex.imageload.LoadOptions;

import java.util.Collection;

/**
 * <p>查询磁盘缓存,如果存在缓存则转给图片类型判断,
 * 否则转给网络请求<p>
 */
@Tag(ids = {0, 1, 1489, 67})
public class DiskCacheLookup extends Stage {

    // Returns null when the engine has no disk cache for these options, which the caller treats as
    // a miss.
    private byte[] readSingleCache(final Callback2 chain, String cacheKey) {

        final DiskCache diskCache;

        diskCache = chain.getEngine()
                .getDiskCache(chain.getOptions());
        if (diskCache == null) {
            return null;
        }
        return (byte[]) diskCache
                .get(cacheKey);
    }

    @Override public void process(Callback2 chain) {

        String key = chain.getDiskCacheKey();
        LoadOptions options = chain.getOptions();

        byte[] buffer;

        // The collection path is taken if either the chain or its options ask for multi-cache.
        if (!chain.isMultiCache() && !options.isMultiCache()) { // 单个缓存
            buffer = readSingleCache(chain, key);
        } else { // 集合缓存
            buffer = readCollectionCache(chain, key);
        }

        if (buffer == null) {
            // 转下一级;
            chain.proceed(new NetworkFetch());
            return;
        }
        chain.proceed(new ImageTypeResolver(buffer, null));

        if (options.isDataCacheEnabled()) {
            chain.getEngine().getDataCache(chain.getOptions()).put(key,
                    buffer);
        }
    }

    private byte[] readCollectionCache(Callback2 chain, String cacheKey) {
        byte[] buffer = null;
        chain.getEngine().getDiskCache(chain.getOptions());
        Collection<DiskStore> diskCacheCollection = chain
                .getEngine().getDiskCaches();

        if (diskCacheCollection == null) { // 没有磁盘缓存
            return null;
        }

        // Stores are checked in the collection's iteration order; the first non-null entry wins,
        // and null is returned if none holds the key.
        for (DiskStore diskCache : diskCacheCollection) {
            buffer = diskCache.get(cacheKey);
            if (buffer != null) {
                break;
            }
        }
        return buffer;
    }

    @Override public String getName() {
        return "disk_cache";
    }
}
