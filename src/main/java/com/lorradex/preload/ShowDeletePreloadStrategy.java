/*
 * Preload strategy that stores network-loaded ads in the per-type AdCache and leaves them there
 * when read. An ad is removed only when it is shown, when it is saved, or when its key is cleared.
 * onNetworkResponse stamps a default expiry and queues the insert, and onShow queues a removal
 * keyed by the ad's show id.
 */
package com.lorradex.preload;

import com.lorradex.ad.AdModel;
import com.lorradex.cache.AdCache;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.scene.SceneInfo;
import com.lorradex.task.TaskExecutor;
import com.lorradex.thread.NamedRunnable;
import com.lorradex.util.AdUtils;

import java.util.List;

/**
 * Strategy used for state 1: cached ads are removed from the cache when shown.
 */
@ClassMetadata(value = {0, 1, 1097, 72})
public class ShowDeletePreloadStrategy implements PreloadStrategy {
    public final int adType;

    public ShowDeletePreloadStrategy(int adType) {
        this.adType = adType;
    }

    @Override
    public void onNetworkResponse(SceneInfo scene, AdModel ad) {
        // Same default as the load-delete strategy: now plus 10,500 seconds, stored in seconds,
        // and only when no positive expiry is set.
        long ourExpire = (System.currentTimeMillis() + 10500000L);
        if (ad.getExpireTime() <= 0)
            ad.setExpireTime(ourExpire / 1000);
        TaskExecutor.post(new NamedRunnable("PreloadStrategyShowDelete-onNetworkResponse") {
            public void run() {
                AdCache.forType(adType).put(scene, ad, false);
            }
        });
    }

    @Override
    public boolean hasCache(String key) {
        return true;
    }
    @Override
    public void onLoadResult(SceneInfo scene, AdModel adModel, Object adData, boolean success) {
    }

    @Override
    public AdModel getCachedAd(String key, long showId) {
        // Unlike the load-delete strategy, the returned ad stays in AdCache until onShow or saveAd
        // removes it.
        return AdCache.forType(adType).getAd(key, false, showId);
    }

    @Override
    public List<AdModel> getCachedAds(String key, long showId, int maxAds, double minEcpm) {
        List<AdModel> ads = AdCache.forType(adType).getAds(key, false, showId, maxAds, minEcpm);
        int size = ads.size();
        return ads;
    }
    @Override
    public void onListLoaded(SceneInfo scene, List<AdModel> ads) {
    }
    @Override
    public void onCachedListUpdate(SceneInfo scene, List<AdModel> remainingAds) {
    }
    @Override
    public void saveAd(String key, AdModel ad) {
        AdCache.forType(adType).remove(key, ad.getKey());
    }

    @Override
    public void onShow(final AdModel ad) {
        // The show id is read before the task is queued, and its decimal string is used as the
        // cache key for the removal.
        final int showId = AdUtils.getShowId(ad);
        TaskExecutor.execute(new NamedRunnable("PreloadStrategyShowDelete-onShow") {
            @Override
            public void run() {
                AdCache.forType(adType).remove(showId + "", ad.getKey());
            }
        });
    }

    @Override
    public void clear(String key) {
        AdCache.forType(adType).clear(key);
    }
}
