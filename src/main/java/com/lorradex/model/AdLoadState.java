/*
 * Mutable record of one ad's load and display progress: started, paused, visible, finished and
 * completed flags, start, end, update and timestamp times, a title, label, load result and string
 * extras. Callers set each value through its setter, and nothing here checks the values against
 * one another.
 */
package com.lorradex.model;

import com.lorradex.ad.AdModel;
import com.lorradex.mej.ImageResult;
import com.lorradex.load.LoadResult;
import com.lorradex.meta.ClassMeta;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@ClassMeta(data = {0, 1, 497, 91})
public class AdLoadState extends AdData {
    public boolean paused = false;
    public boolean started = false;
    public boolean visible = false;
    public boolean finished;
    // The only field held in an atomic, so setCompleted and isCompleted read and write it
    // consistently across threads; the other flags and times are plain fields.
    public AtomicBoolean completed = new AtomicBoolean(false);

    public long startTime;
    public long endTime;
    public long lastUpdate;
    public long timestamp;

    public String title;
    public String label;

    public LoadResult result;

    //来自缓存
    public boolean fromCache;
    public ImageResult owner;

    //扩展参数
    public Map<String, String> extras;

    // Takes the owning image result along with the ad and the cache flag. Every other field keeps
    // its default until a setter runs, so times read 0 and title, result and extras read null.
    public AdLoadState(ImageResult owner, AdModel ad, boolean fromCache) {
        this.owner = owner;
        this.adModel = ad;
        this.fromCache = fromCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public ImageResult getOwner() {
        return owner;
    }

    public String getTitle() {
        return title;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public AdModel getAdModel() {
        return adModel;
    }

    public boolean isCompleted() {
        return completed.get();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public LoadResult getResult() {
        return result;
    }

    public void setCompleted(boolean completed) {
        this.completed.set(completed);
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    // type is inherited from AdData; these overrides read and write it directly.
    @Override
    public int getType() {
        return type;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void setAdModel(AdModel ad) {
        this.adModel = ad;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setResult(LoadResult result) {
        this.result = result;
    }

    // Same as the other constructor but leaves owner null, so getOwner returns null for states
    // built this way.
    public AdLoadState(AdModel ad, boolean fromCache) {
        this.adModel = ad;
        this.fromCache = fromCache;
    }
}
