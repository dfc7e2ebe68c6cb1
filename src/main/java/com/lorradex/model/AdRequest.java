/*
 * Carries the scene, listener and request config for one ad request.
 */
package com.lorradex.model;

import com.lorradex.ad.AdListener;
import com.lorradex.config.RequestConfig;
import com.lorradex.meta.ClassMeta;
import com.lorradex.scene.SceneInfo;

@ClassMeta(data = {0, 1, 497, 21})
/**
 * 广告请求
 */
public class AdRequest extends AdData {
    // Type codes 1 and 2; the constructor does not set a type.
    public static int TYPE_PRIMARY = 1;
    public static int TYPE_SECONDARY = 2;

    public SceneInfo source;
    public String sourceId;
    public AdListener listener;
    public RequestConfig config;

    // sourceId is taken from the scene once, here. A null scene leaves it null, and a later change
    // to source does not update it.
    public AdRequest(SceneInfo source, AdListener listener, RequestConfig config) {
        this.source = source;
        this.listener = listener;
        if (source != null) {
            this.sourceId = source.getId();
        }
        this.config = config;
    }

    public SceneInfo getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public RequestConfig getConfig() {
        return config;
    }

    public AdListener getListener() {
        return listener;
    }
}
