/*
 * Preload strategy that ignores the ad type and every call: loaded ads are dropped, nothing is
 * stored, and every read comes back empty.
 */
package com.lorradex.preload;

import com.lorradex.ad.AdModel;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.scene.SceneInfo;

import java.util.Collections;
import java.util.List;

/**
 * Strategy used for state -1; does nothing and reports no cache.
 */
@ClassMetadata(value = {0, 1, 1097, 57})
public class NoOpPreloadStrategy implements PreloadStrategy {

    public NoOpPreloadStrategy(int i) {
    }

    @Override
    public void onNetworkResponse(SceneInfo scene, AdModel ad) {
    }

    @Override
    public boolean hasCache(String key) {
        // Always false, whatever the key.
        return false;
    }
    @Override
    public void onLoadResult(SceneInfo scene, AdModel adModel, Object adData, boolean success) {
    }

    @Override
    public AdModel getCachedAd(String key, long showId) {
        // Null for every key and show id, matching hasCache returning false.
        return null;
    }

    @Override
    public List<AdModel> getCachedAds(String key, long showId, int maxAds, double minEcpm) {
        // Collections.emptyList is immutable, so a caller that adds to the returned list gets
        // UnsupportedOperationException.
        return Collections.emptyList();
    }
    @Override
    public void onListLoaded(SceneInfo scene, List<AdModel> ads) {
    }
    @Override
    public void onCachedListUpdate(SceneInfo scene, List<AdModel> remainingAds) {
    }
    @Override
    public void saveAd(String key, AdModel ad) {
    }

    @Override
    public void onShow(AdModel ad) {
    }

    @Override
    public void clear(String key) {
    }
}
