/*
 * Measures current Java heap use, native heap allocation and the Java heap limit, converts them to
 * kilobytes, and packs them with the global resource counts into a MemorySnapshot. Each source is
 * read in its own try block, so a failure only zeroes that one value and logs it.
 */
package com.lorradex.memory;

import com.lorradex.resource.ResourceCounts;
import com.lorradex.resource.ResourceCountsHolder;
import com.lorradex.annotation.ClassMetadata;

import unnamed.ErrorLog;

@ClassMetadata(data = {0, 1, 1007, 23})
public final class MemorySampler {

    // -1 means no sample has been taken yet; the first sample sets all three baselines.
    public long lastUsedKb = -1L;
    public long lastJavaKb = 0;
    public long lastNativeKb = 0;

    public MemorySnapshot sample(long nowMs) {
        long javaUsed = 0L;
        try {
            Runtime rt = Runtime.getRuntime();
            // Used heap is the allocated heap minus its free part, in bytes.
            javaUsed = rt.totalMemory() - rt.freeMemory();
        } catch (Throwable t) {
            ErrorLog.i(t, new StringBuilder("sample javaUsed err: "), "PerfMonitor");
        }

        long nativeUsed = 0L;
        try {
            nativeUsed = android.os.Debug.getNativeHeapAllocatedSize();
        } catch (Throwable t) {
            ErrorLog.i(t, new StringBuilder("sample nativeHeap err: "), "PerfMonitor");
        }

        long limitBytes = 0L;
        try {
            limitBytes = computeLimit();
        } catch (Throwable t) {
            ErrorLog.i(t, new StringBuilder("sample limit err: "), "PerfMonitor");
        }

        // Example: 3145728 Java bytes plus 1048576 native bytes give 4096 KB used.
        long usedKb = (javaUsed + nativeUsed) / 1024L;
        long javaUsedKb = javaUsed / 1024L;
        long limitKb = limitBytes / 1024L;
        long nativeKb = nativeUsed / 1024L;
        int permille = computeRatio(javaUsedKb, limitKb);

        // Calculate deltas
        long deltaUsedKb, deltaJavaKb, deltaNativeKb;
        // The baselines are set only here and are not updated afterwards, so later deltas measure
        // the change since this sampler's first sample.
        if (lastUsedKb < 0) {
            // First sample, no delta
            lastUsedKb = usedKb;
            lastJavaKb = javaUsedKb;
            lastNativeKb = nativeKb;
            deltaUsedKb = 0;
            deltaJavaKb = 0;
            deltaNativeKb = 0;
        } else {
            deltaUsedKb = usedKb - lastUsedKb;
            deltaJavaKb = javaUsedKb - lastJavaKb;
            deltaNativeKb = nativeKb - lastNativeKb;
        }

        ResourceCounts rc = ResourceCountsHolder.getInstance().getCounts();
        return new MemorySnapshot(usedKb, javaUsedKb, limitKb, permille, nativeKb,
                deltaUsedKb, deltaJavaKb, deltaNativeKb, nowMs, rc);
    }

    private static int computeRatio(long javaUsedKb, long limitKb) {
        // An unknown limit gives 0 instead of dividing by zero.
        if (limitKb <= 0) {
            return 0;
        }
        // Example: 51200 KB used of a 262144 KB limit gives 195; results are clamped to the range
        // 0 to 1000.
        long raw = javaUsedKb * 1000L / limitKb;
        if (raw < 0) return 0;
        if (raw > 1000) return 1000;
        return (int) raw;
    }

    private static long computeLimit() {
        try {
            Runtime rt = Runtime.getRuntime();
            long max = rt.maxMemory();
            // A maxMemory of zero or less is treated as unknown.
            if (max > 0L) {
                return max;
            }
        } catch (Throwable t) {
            ErrorLog.i(t, new StringBuilder("computeLimitBytes err: "), "PerfMonitor");
        }
        return 0L;
    }
}
