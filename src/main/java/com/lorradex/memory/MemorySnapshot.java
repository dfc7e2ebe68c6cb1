/*
 * An immutable record of one memory sample, with JSON views for upload. toJson gives the absolute
 * figures and resource counts that the cycle upload sends. toDeltaJson adds the change since the
 * sampler's baseline, and toStageJson tags that delta form with a session stage name such as
 * PRE_SHOW or DESTROY. JSON errors are swallowed, so a partly filled object is returned instead of
 * an exception.
 */
package com.lorradex.memory;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorradex.resource.ResourceCounts;
import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(data = {0, 1, 1007, 57})
public final class MemorySnapshot {
    public final long usedKb;
    public final long javaUsedKb;
    public final long limitKb;
    // Permille of Java heap used over the limit; MemorySampler always gives a value from 0 to
    // 1000.
    public final int ratio;
    public final long nativeKb;
    // The three deltas are differences from the sampler's first sample and are all 0 for that
    // first sample.
    public final long deltaUsedKb;
    public final long deltaJavaKb;
    public final long deltaNativeKb;
    public final long timestamp;
    public final ResourceCounts counts;

    public MemorySnapshot(long usedKb, long javaUsedKb, long limitKb, int permille,
                          long nativeHeapKb, long deltaUsedKb, long deltaJavaKb, long deltaNativeKb,
                          long timestamp, ResourceCounts counts) {
        this.usedKb = usedKb;
        this.javaUsedKb = javaUsedKb;
        this.limitKb = limitKb;
        this.ratio = permille;
        this.nativeKb = nativeHeapKb;
        this.deltaUsedKb = deltaUsedKb;
        this.deltaJavaKb = deltaJavaKb;
        this.deltaNativeKb = deltaNativeKb;
        this.timestamp = timestamp;
        // A null count set is replaced by ResourceCounts.EMPTY, so counts is never null after
        // construction.
        this.counts = counts != null ? counts : ResourceCounts.EMPTY;
    }

    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("used_kb", usedKb);
            obj.put("java_used_kb", javaUsedKb);
            obj.put("limit_kb", limitKb);
            obj.put("ratio", ratio);
            obj.put("native_kb", nativeKb);
            obj.put("ts", timestamp);
            // This form uses the fixed keys of toCountsJson, while toDeltaJson passes the work to
            // ResourceCounts.toJson.
            obj.put("res", toCountsJson(counts));
        } catch (JSONException ignored) {
        }
        return obj;
    }

    public boolean isValid() {
        // A snapshot with an unknown limit is invalid, so MemoryMonitor.cacheRatio keeps its older
        // ratio.
        return limitKb > 0 && ratio >= 0;
    }

    public JSONObject toDeltaJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("used_kb", usedKb);
            obj.put("java_used_kb", javaUsedKb);
            obj.put("limit_kb", limitKb);
            obj.put("ratio", ratio);
            obj.put("native_kb", nativeKb);
            obj.put("delta_used_kb", deltaUsedKb);
            obj.put("delta_java_kb", deltaJavaKb);
            obj.put("delta_native_kb", deltaNativeKb);
            obj.put("ts", timestamp);
            obj.put("res", counts.toJson());
        } catch (JSONException ignored) {
        }
        return obj;
    }

    public JSONObject toStageJson(String stage) {
        // The stage key is added to a fresh delta object, so each call returns its own object.
        JSONObject obj = toDeltaJson();
        try {
            obj.put("stage", stage);
        } catch (JSONException ignored) {
        }
        return obj;
    }

    public int getRatio() {
        return ratio;
    }

    private static JSONObject toCountsJson(ResourceCounts counts) {
        JSONObject obj = new JSONObject();
        // Null counts give an empty object rather than a missing key.
        if (counts == null) {
            return obj;
        }
        try {
            obj.put("webview_count", counts.webviewCount());
            obj.put("player_count", counts.playerCount());
            obj.put("native_ad_count", counts.nativeAdCount());
            obj.put("oom_count", counts.oomCount());
            obj.put("thread_count", counts.threadCount());
        } catch (JSONException ignored) {
        }
        return obj;
    }
}
