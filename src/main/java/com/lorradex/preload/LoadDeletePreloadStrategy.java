/*
 * Preload strategy that stores network-loaded ads in the per-type AdCache and removes them again
 * when they are read, saved or cleared. Loading goes through onNetworkResponse, which stamps a
 * default expiry and queues the insert. Each read method pulls ads out of AdCache and then deletes
 * each one from the key's bucket by its ad key.
 */
package com.lorradex.preload;

import com.lorradex.ad.AdModel;
import com.lorradex.cache.AdCache;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.scene.SceneInfo;
import com.lorradex.task.TaskExecutor;
import com.lorradex.thread.NamedRunnable;

import java.util.List;

/**
 * Strategy used for state 0: cached ads are removed from the cache when they are taken out of it.
 */
@ClassMetadata(value = {0, 1, 1097, 39})
public class LoadDeletePreloadStrategy implements PreloadStrategy {

    public int adType;

    public LoadDeletePreloadStrategy(int i) {
        this.adType = i;
    }

    @Override
    public void onNetworkResponse(SceneInfo scene, AdModel ad) {
        // The default expiry is now plus 10,500,000 ms (175 minutes), converted to seconds; an ad
        // that already has a positive expiry keeps it.
        long ourExpire = (System.currentTimeMillis() + 10500000L);
        if (ad.getExpireTime() <= 0)
            ad.setExpireTime(ourExpire / 1000);
        TaskExecutor.post(new NamedRunnable("PreloadStrategyLoadDelete-onNetworkResponse") {
            public void run() {
                AdCache.forType(adType).put(scene, ad, false);
            }
        });
    }

    @Override
    public boolean hasCache(String key) {
        // Reports a cache without consulting AdCache.
        return true;
    }

    @Override
    public void onLoadResult(SceneInfo scene, AdModel adModel, Object adData, boolean success) {
    }

    @Override
    public AdModel getCachedAd(String key, long showId) {
        // The ad is fetched first and removed only if one was found, so a miss returns null
        // without touching the cache.
        AdModel adModel = AdCache.forType(this.adType).getAd(key, false, showId);
        if (adModel != null) {
            AdCache.forType(this.adType).remove(key, adModel.getKey());
        }
        return adModel;
    }

    @Override
    public List<AdModel> getCachedAds(String key, long showId, int maxAds, double minEcpm) {
        List<AdModel> ads = AdCache.forType(this.adType).getAds(key, false, showId, maxAds, minEcpm);
        // Every returned ad is removed from the key's bucket before the list is handed back.
        for (AdModel ad : ads) {
            AdCache.forType(this.adType).remove(key, ad.getKey());
        }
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
        AdCache.forType(this.adType).remove(key, ad.getKey());
    }

    @Override
    public void onShow(AdModel ad) {
    }

    @Override
    public void clear(String key) {
        AdCache.forType(this.adType).clear(key);
    }
}
