/*
 * Computes the process CPU usage rate in permille from the change in process CPU time and in
 * elapsed realtime between two calls of sample, scaled by the core count. Each good reading is
 * saved as the baseline for the next call, so the first call on an instance only primes it and
 * returns an invalid sample (rate -1).
 */
package com.lorradex.perfmon;

import android.os.SystemClock;

import com.lorradex.log.DebugLog;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.resource.ResourceCounts;
import com.lorradex.resource.ResourceCountsHolder;

// 进程CPU使用率监控。
// 使用率以千分比表示：进程CPU时间增量 / (实际经过时间增量 × 逻辑CPU核心数)
@ClassMetadata(data = {0, 1, 525, 23})
public final class CpuMonitor {

    // Process CPU time in milliseconds at the last stored baseline.
    public long lastCpuTime;

    // elapsedRealtime in milliseconds at the last stored baseline.
    public long lastRealtime;

    public boolean baselineSet;

    private static long getProcessCpuTime() {
        try {
            return android.os.Process.getElapsedCpuTime();
        } catch (Throwable e) {
            return -1L;
        }
    }

    private CpuSample buildSample(int coreCount, long timestamp, int baselineRate, boolean computeDelta, boolean baselineValid, ResourceCounts res, long cpuTime, long realtime) {
        // A failed reading (-1) or no cores gives an invalid sample without touching the baseline.
        if (cpuTime < 0 || realtime <= 0 || coreCount <= 0) {
            return new CpuSample(-1, coreCount, 0, timestamp, res);
        }
        if (!this.baselineSet) {
            saveBaseline(cpuTime, realtime);
            return new CpuSample(-1, coreCount, 0, timestamp, res);
        }
        long cpuDelta = cpuTime - this.lastCpuTime;
        long realtimeDelta = realtime - this.lastRealtime;
        // The baseline is replaced before the delta check, so a bad interval still moves the
        // window forward.
        saveBaseline(cpuTime, realtime);
        long totalTime = realtimeDelta * coreCount;
        if (cpuDelta < 0 || totalTime <= 0) {
            return new CpuSample(-1, coreCount, 0, timestamp, res);
        }
        // Example: 400 ms of CPU over 500 ms of real time on 4 cores gives 400*1000/2000 = 200
        // permille; results above 1000 are clamped.
        int permille = toRatePermille(cpuDelta * 1000L / totalTime);
        // deltaCpu is the rise over the caller's baseline rate only when a delta is requested and
        // the baseline is valid; otherwise it is 0.
        return new CpuSample(permille, coreCount, (computeDelta && baselineValid) ? permille - baselineRate : 0, timestamp, res);
    }

    public CpuSample sample(long timestamp, int baselineRate, boolean computeDelta, boolean baselineValid) {
        ResourceCounts resourceCounts = ResourceCountsHolder.getInstance().snapshot();
        int coreCount = getCoreCount();
        long processCpuTime = getProcessCpuTime();

        // 获取系统启动后的持续时间，以毫秒为单位，包括深度睡眠
        // 只要经历了一次完整的周期（ 采样 -> 保存 -> 采样 -> 计算 -> 更新 -> 结束），才会有值。
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Any error thrown while building yields an invalid sample that still carries the core
        // count and resources.
        try {
            return buildSample(coreCount, timestamp, baselineRate, computeDelta, baselineValid, resourceCounts, processCpuTime, elapsedRealtime);
        } catch (Throwable e) {
            DebugLog.warn("PerfMonitor_CpuMonitor", "cpu app sample err: " + e.getMessage());
            return new CpuSample(-1, coreCount, 0, timestamp, resourceCounts);
        }
    }

    private static int toRatePermille(long value) {
        if (value < 0) {
            return 0;
        }
        return value > 1000L ? 1000 : (int) value;
    }

    private void saveBaseline(long cpuTime, long realtime) {
        if (cpuTime < 0 || realtime <= 0) {
            return;
        }
        this.lastCpuTime = cpuTime;
        this.lastRealtime = realtime;
        this.baselineSet = true;
    }

    private static int getCoreCount() {
        try {
            return Runtime.getRuntime().availableProcessors();
        } catch (Throwable e) {
            return -1;
        }
    }
}
