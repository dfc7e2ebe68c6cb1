/*
 * Takes one periodic memory sample for the cycle that CycleTask started. It caches the sample's
 * ratio on the shared MemoryMonitor, and it uploads the snapshot when the report keys carry
 * mem_cycle_observe. Each run posts itself again after the configured interval for as long as it
 * is still monitor.cycleTask, so clearing or replacing that field ends the loop.
 */
package com.lorradex.memory;

import com.lorradex.perf.PerfConfig;
import com.lorradex.perf.PerfConfigHolder;
import com.lorradex.util.ConfigFlags;
import com.lorradex.util.MainThreadExecutor;
import com.lorradex.report.ReportUploader;

import unnamed.ErrorLog;

import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(data = {0, 1, 1007, 419})
public class CycleSampleTask implements Runnable {
    public final CycleTask outer;

    public CycleSampleTask(CycleTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // A replaced instance, or a loop stopped by clearing cycleScheduled, exits here without
        // posting itself again.
        if (outer.monitor.cycleTask != this || !outer.monitor.cycleScheduled) {
            return;
        }
        PerfConfig cfg = PerfConfigHolder.getInstance().getConfig();
        boolean cycleJava = ConfigFlags.hasFeature("mem_cycle_observe", cfg.getReportKeys());
        boolean cycleNative = ConfigFlags.hasFeature("mem_cycle_observe", cfg.getObserveKeys());
        if (!ConfigFlags.shouldObserve(cfg.isCycleEnabled(), cycleJava, cycleNative)) {
            // Clearing both fields lets a later startCycle begin a fresh loop once the config
            // allows it.
            outer.monitor.cycleTask = null;
            outer.monitor.cycleScheduled = false;
            return;
        }
        try {
            MemorySnapshot snap = outer.monitor.sampler.sample(System.currentTimeMillis());
            outer.monitor.cacheRatio(snap);
            if (cycleJava) {
                ReportUploader.uploadSnapshot(snap.toJson());
            }
        } catch (Throwable t) {
            // Sampling or upload errors are only logged, so the loop still posts itself again
            // below.
            ErrorLog.i(t, new StringBuilder("mem_cycle_observe sample err: "), "PerfMonitor_MemoryMonitor");
        }
        // This is checked again because stopCycle may have cleared cycleTask while the sample ran.
        if (outer.monitor.cycleTask == this) {
            MainThreadExecutor.postDelayed(this, cfg.getCycleIntervalMs());
        }
    }
}
