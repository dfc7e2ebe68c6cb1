/*
 * Aggregates metric events into per-key counters kept in an insertion-ordered map and serializes
 * them as one JSON snapshot. add merges each event into the EntryStats stored under the event's
 * composite key and creates that entry only while the store has room. snapshot writes every entry
 * together with a score from the supplied scorer. add, snapshot, clear, setConfig and hasEntries
 * all lock the instance. snapshot leaves the map intact, so emptying it is left to clear.
 */
package com.lorradex.metrics;

import com.lorradex.annotation.ClassMetadata;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 1107, 67})
public class ChainMetricsStore {

    /*
     * 作用
     * - 合并事件并输出快照
     */
    @ClassMetadata(value = {0, 1, 1107, 256})
    public static final class AddResult {

        // add sets this to true only when it refuses a new key because the store is full. A
        // recorded event and an ignored event both leave it false, and entry is null for both a
        // refusal and an ignored event.
        public final boolean accepted;

        public final EntryStats entry;

        public AddResult(boolean accepted, EntryStats entry) {
            this.accepted = accepted;
            this.entry = entry;
        }
    }

    // Running totals for one composite key. The identity fields come from the first event and
    // never change, while the counters grow with each record call.
    @ClassMetadata(value = {0, 1, 1107, 177})
    public static class EntryStats {

        public final String category;

        public final String scene;

        public final String key;

        public final String hitLevel;

        public final int methodId;

        public int totalCount;

        public int successCount;

        public int failureCount;

        public int versionDriftCount;

        public int missCount;

        public long durationMs;

        public String traceToken;

        public EntryStats(MetricEvent event) {
            this.category = event.category;
            this.scene = event.scene;
            this.key = event.key;
            this.hitLevel = event.status;
            this.methodId = event.methodId;
        }

        public void record(MetricEvent event) {
            this.totalCount++;
            if (event.success) {
                this.successCount++;
            } else {
                this.failureCount++;
            }
            // Drift counts only when the local version is ahead of a known remote one. Local 5
            // with remote 3 counts, but remote -1, which fromBridge sets and fromAts sets when
            // stats are missing, never counts.
            if (event.localVersion > event.remoteVersion && event.remoteVersion >= 0) {
                this.versionDriftCount++;
            }
            if ("miss".equals(event.status) || "remote_fallback".equals(event.status)) {
                this.missCount++;
            }
            if (event.traceToken != null) {
                this.traceToken = event.traceToken;
            }
            // A negative duration adds zero, so the total never shrinks; the value is a sum, not
            // an average.
            this.durationMs += Math.max(0L, event.durationMs);
        }

        public JSONObject toJson(HealthScorer scorer) {
            JSONObject json = new JSONObject();
            try {
                json.put("category", this.category);
                json.put("scene", this.scene);
                json.put("key", this.key);
                json.put("hit_level", this.hitLevel);
                json.put("method_id", this.methodId);
                json.put("trace_token", this.traceToken);
                json.put("total_count", this.totalCount);
                json.put("success_count", this.successCount);
                json.put("failure_count", this.failureCount);
                json.put("version_drift_count", this.versionDriftCount);
                json.put("missing_node_count", this.missCount);
                json.put("duration_ms", this.durationMs);
                json.put("health_score", scorer.score(this));
            } catch (JSONException ignored) {
            }
            return json;
        }
    }

    public final LinkedHashMap<String, EntryStats> entries = new LinkedHashMap<>();

    public MetricsConfig config = MetricsConfig.defaults();

    // Removes entries in insertion order, oldest first, until the size fits maxEntries. With 250
    // entries and a new limit of 200, the first 50 keys added are removed.
    private void evictOverflow() {
        while (this.entries.size() > this.config.maxEntries) {
            Iterator<String> iterator = this.entries.keySet().iterator();
            if (!iterator.hasNext()) {
                return;
            }
            iterator.next();
            iterator.remove();
        }
    }

    public boolean hasEntries() {
        boolean nonEmpty;
        synchronized (this) {
            nonEmpty = !this.entries.isEmpty();
        }
        return nonEmpty;
    }

    // Ignores null events, a disabled config and blacklisted keys. Otherwise it finds or creates
    // the entry for buildKey and records the event into it.
    public synchronized AddResult add(MetricEvent event) {
        if (event != null
                && this.config.enabled
                && !this.config.isBlacklisted(event.key)) {
            // A new key is refused once the store is full
            if (!this.entries.containsKey(event.buildKey()) && this.entries.size() >= this.config.maxEntries) {
                return new AddResult(true, null);
            }
            EntryStats entry = this.entries.get(event.buildKey());
            if (entry == null) {
                entry = new EntryStats(event);
                this.entries.put(event.buildKey(), entry);
            }
            entry.record(event);
            return new AddResult(false, entry);
        }
        return new AddResult(false, null);
    }

    public synchronized void setConfig(MetricsConfig config) {
        this.config = config != null ? config : MetricsConfig.defaults();
        this.evictOverflow();
    }

    public synchronized JSONObject snapshot(HealthScorer scorer, String reason) {
        JSONObject payload = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            payload.put("reason", reason);
            // entry_count is written before the loop and matches the number of serialized entries,
            // because the lock stops add from changing the map in between. A JSONException leaves
            // the payload partly filled.
            payload.put("entry_count", this.entries.size());
            for (EntryStats entry : this.entries.values()) {
                JSONObject json = entry.toJson(scorer);
                if (json != null) {
                    array.put(json);
                }
            }
            payload.put("entries", array);
        } catch (JSONException ignored) {
        }
        return payload;
    }

    public synchronized void clear() {
        this.entries.clear();
    }
}
