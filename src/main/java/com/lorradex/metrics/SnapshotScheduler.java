/*
 * Periodically turns the metrics store into a snapshot, hands it to a listener and then empties
 * the store. start posts tickRunnable on MainHandler after flushIntervalMs, and each tick reports
 * and then posts itself again only while the scheduler is still scheduled, enabled and non-empty.
 * The scheduled flag stops start from posting twice and stop from removing twice. report does
 * nothing while the config is disabled or the store is empty.
 */
package com.lorradex.metrics;

import com.lorradex.handler.MainHandler;
import com.lorradex.annotation.ClassMetadata;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 1107, 23})
public class SnapshotScheduler {

    /*
     * 作用
     * - 快照定时输出
     */
    public interface SnapshotListener {
        void onSnapshot(JSONObject snapshot);
    }

    public final ChainMetricsStore cache;

    public final HealthScorer scorer;

    public final SnapshotListener listener;

    public MetricsConfig config = MetricsConfig.defaults();

    public boolean scheduled;

    public final Runnable tickRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            SnapshotScheduler.this.report("interval");
            // report has just cleared the store, so the tick repeats only if events arrived in the
            // meantime. Otherwise scheduled drops to false, and startIfNeeded must run again to
            // resume ticking.
            if (SnapshotScheduler.this.scheduled && SnapshotScheduler.this.config.enabled && SnapshotScheduler.this.cache.hasEntries()) {
                MainHandler.get().postDelayed(this, SnapshotScheduler.this.config.flushIntervalMs);
            } else {
                SnapshotScheduler.this.scheduled = false;
            }
        }
    };

    public SnapshotScheduler(ChainMetricsStore cache, HealthScorer scorer, SnapshotListener listener) {
        this.cache = cache;
        this.scorer = scorer;
        this.listener = listener;
    }

    public void report(String reason) {
        if (!this.config.enabled || !this.cache.hasEntries()) {
            return;
        }
        JSONObject snapshot = this.cache.snapshot(this.scorer, reason);
        this.cache.clear();
        if (this.listener != null) {
            this.listener.onSnapshot(snapshot);
        }
    }

    public void startIfNeeded() {
        if (this.config.enabled && this.cache.hasEntries()) {
            start();
        }
    }

    public void setConfig(MetricsConfig config) {
        // Reporting under the old config first emits the data gathered before the change. stop
        // then cancels the pending tick, so start posts with the new interval.
        report("config_update");
        this.config = config != null ? config : MetricsConfig.defaults();
        stop();
        if (this.config.enabled && this.cache.hasEntries()) {
            start();
        }
    }

    public void stop() {
        if (!this.scheduled) {
            return;
        }
        this.scheduled = false;
        MainHandler.get().removeCallbacks(this.tickRunnable);
    }

    public void start() {
        if (this.scheduled) {
            return;
        }
        this.scheduled = true;
        MainHandler.get().postDelayed(this.tickRunnable, this.config.flushIntervalMs);
    }

    public void flush(String reason) {
        report(reason);
    }
}
