/*
 * Holds the ad response for a slot with its ready flag and a duration, position, offset and
 * timeout, all of which are 0 until set.
 */
package com.lorradex.model;

import com.lorradex.ad.AdModel;
import com.lorradex.ad.AdResponse;
import com.lorradex.meta.ClassMeta;

@ClassMeta(data = {0, 1, 497, 67})
/**
 * 广告位状态
 */
public class AdSlotState extends AdData {
    /**
     * 广告实体
     */
    public AdResponse ad;

    public long duration;

    public long position;

    public long offset;

    public boolean ready;

    public long timeout;

    // adModel becomes the first entry of the response's ad list, cast to AdModel; a null response
    // or a null or empty list leaves it null. ready is fixed here, since there is no setter for
    // it.
    public AdSlotState(AdResponse ad, boolean ready) {
        this.ad = ad;
        if (this.ad != null && this.ad.getAds() != null && !this.ad.getAds().isEmpty()) {
            this.adModel = (AdModel) this.ad.getAds().get(0);
        }
        this.ready = ready;
    }

    public long getDuration() {
        return duration;
    }

    public AdResponse getAd() {
        return ad;
    }

    public long getPosition() {
        return position;
    }

    public long getOffset() {
        return offset;
    }

    public boolean isReady() {
        return ready;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
