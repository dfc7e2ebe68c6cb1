/*
 * Starts the periodic memory cycle. After checking the config again, it creates the monitor's
 * shared sampler if there is none and posts the first CycleSampleTask, which then keeps posting
 * itself.
 */
package com.lorradex.memory;

import com.lorradex.perf.PerfConfig;
import com.lorradex.perf.PerfConfigHolder;
import com.lorradex.util.ConfigFlags;
import com.lorradex.util.MainThreadExecutor;
import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(data = {0, 1, 1007, 308})
public class CycleTask implements Runnable {
    public final MemoryMonitor monitor;

    public CycleTask(MemoryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        PerfConfig cfg = PerfConfigHolder.getInstance().getConfig();
        boolean cycleJava = ConfigFlags.hasFeature("mem_cycle_observe", cfg.getReportKeys());
        boolean cycleNative = ConfigFlags.hasFeature("mem_cycle_observe", cfg.getObserveKeys());
        if (!ConfigFlags.shouldObserve(cfg.isCycleEnabled(), cycleJava, cycleNative)) {
            // Clearing the flag undoes the claim that startCycle made, so a later call can try
            // again.
            monitor.cycleScheduled = false;
            return;
        }
        // A loop that already exists is kept, so this task never starts a second CycleSampleTask
        // chain beside it.
        if (monitor.cycleTask != null) {
            return;
        }
        if (monitor.sampler == null) {
            monitor.sampler = new MemorySampler();
        }
        // The task is stored before posting so that its identity check passes on its first run.
        monitor.cycleTask = new CycleSampleTask(this);
        MainThreadExecutor.post(monitor.cycleTask);
    }
}
