/*
 * Parses the metrics section of a JSON payload into an immutable config and clamps each numeric
 * limit into a usable range. fromJson falls back to defaults when the section is missing, and
 * defaults leaves metrics disabled. ChainMetricsStore and SnapshotScheduler read enabled,
 * maxEntries, flushIntervalMs and the blacklist from it.
 */
package com.lorradex.metrics;

import android.text.TextUtils;

import com.lorradex.annotation.ClassMetadata;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 1107, 39})
public class MetricsConfig {

    /*
     * 作用
     * - 指标配置解析
     */
    public final boolean enabled;

    public final float sampleRate;

    public final Set<String> blacklist;

    public final int healthThreshold;

    public final int maxEntries;

    public final int maxPayloadKb;

    public final int flushIntervalMs;

    public final int maxSnapshotsPerSession;

    public MetricsConfig(boolean enabled, float sampleRate, Set<String> blacklist, int healthThreshold, int maxEntries, int maxPayloadKb, int flushIntervalMs, int maxSnapshotsPerSession) {
        this.enabled = enabled;
        // Clamps the rate to 0..1, so 1.5 becomes 1.0 and -0.2 becomes 0.0. The entry, payload and
        // snapshot limits below get a floor of 1 and the flush interval a floor of 1000 ms, while
        // healthThreshold is kept as given.
        this.sampleRate = Math.max(0.0f, Math.min(1.0f, sampleRate));
        this.blacklist = blacklist != null ? blacklist : new HashSet<>();
        this.healthThreshold = healthThreshold;
        this.maxEntries = Math.max(1, maxEntries);
        this.maxPayloadKb = Math.max(1, maxPayloadKb);
        this.flushIntervalMs = Math.max(1000, flushIntervalMs);
        this.maxSnapshotsPerSession = Math.max(1, maxSnapshotsPerSession);
    }

    public static MetricsConfig fromJson(JSONObject payload) {
        JSONObject metrics = payload == null ? null : payload.optJSONObject("ats_chain_metrics");
        if (metrics == null) {
            return defaults();
        }
        // Every missing field takes the value that defaults uses, so an empty ats_chain_metrics
        // object gives the same config as defaults.
        return new MetricsConfig(metrics.optBoolean("enable", false), (float) metrics.optDouble("sample_rate", 1.0d), parseBlacklist(metrics.optJSONArray("blacklist")), metrics.optInt("health_threshold", 80), metrics.optInt("max_entries", 200), metrics.optInt("max_payload_kb", 64), metrics.optInt("flush_interval_ms", 30000), metrics.optInt("max_snapshot_per_session", 3));
    }

    public static MetricsConfig defaults() {
        return new MetricsConfig(false, 1.0f, new HashSet<>(), 80, 200, 64, 30000, 3);
    }

    // A null or empty entity is never blacklisted, which matches parseBlacklist skipping empty
    // strings.
    public boolean isBlacklisted(String entity) {
        return !TextUtils.isEmpty(entity) && this.blacklist.contains(entity);
    }

    private static Set<String> parseBlacklist(JSONArray blacklist) {
        HashSet<String> set = new HashSet<>();
        if (blacklist != null) {
            for (int i = 0; i < blacklist.length(); i++) {
                String value = blacklist.optString(i);
                if (!TextUtils.isEmpty(value)) {
                    set.add(value);
                }
            }
        }
        return set;
    }
}
