/*
 * Turns one window of frame samples into a JankSample. It counts frames at or above the threshold
 * as jank and totals skipped frames. It also finds the maximum, the truncated mean, and P50 and
 * P95 from a sorted copy of the costs, and a per-mille jank rate. Deltas against the previous
 * baseline are computed only when hasPreviousCycle and baselineValid are both true; otherwise they
 * are zero. The current ResourceCountsHolder snapshot is attached at the time of the call.
 */
package com.lorradex.mfi;

import com.lorradex.tz.ResourceCounts;
import com.lorradex.tz.ResourceCountsHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jank 统计计算器，不依赖 DebugLog。 */
@com.lorradex.zs.ClassMetadata(version = {0, 1, 658, 39})
public final class JankStats {

    /**
     * 计算本轮窗口 Jank 采样结果。
     *
     * @param frames 本轮窗口帧样本
     * @param thresholdMs Jank 判定阈值（>= 判为卡顿）
     * @param baselinePreviousP95Ms 基线期 P95
     * @param baselinePreviousJankRate 基线期 Jank 率
     * @param baselinePreviousSkippedFrames 基线期跳帧总数
     * @param hasPreviousCycle 是否已有历史基线
     * @param baselineValid 本轮基线是否有效
     * @param timestamp 采样时间戳
     * @return Jank 采样结果
     */
    public static JankSample compute(List<FrameSample> frames, int thresholdMs,
                                     int baselinePreviousP95Ms,
                                     int baselinePreviousJankRate,
                                     int baselinePreviousSkippedFrames,
                                     boolean hasPreviousCycle,
                                     boolean baselineValid,
                                     long timestamp) {
        // A null list is treated as empty, which yields zero for every statistic.
        List<FrameSample> safeFrames = frames == null ? new ArrayList<>() : frames;
        int totalFrames = safeFrames.size();
        ArrayList<Integer> costs = new ArrayList<>();
        int jankFrames = 0, skippedFrames = 0;
        long totalCost = 0;
        int maxCost = 0;

        for (int i = 0; i < safeFrames.size(); i++) {
            FrameSample frame = safeFrames.get(i);
            int frameCostMs = frame.getCostMs();
            costs.add(frameCostMs);
            totalCost += frameCostMs;
            maxCost = Math.max(maxCost, frameCostMs);
            skippedFrames += frame.getSkippedFrames();
            if (frameCostMs >= thresholdMs) jankFrames++;
        }

        // Sorting is required because percentile indexes into the list by rank.
        Collections.sort(costs);
        int avgCost = totalFrames == 0 ? 0 : (int) (totalCost / totalFrames);
        int p50 = percentile(costs, 50);
        int p95 = percentile(costs, 95);
        // Per mille with integer division: 3 jank frames out of 200 gives 3000/200 = 15.
        int jankRate = totalFrames == 0 ? 0 : jankFrames * 1000 / totalFrames;

        // With no previous cycle or an invalid baseline, all three deltas stay zero rather than
        // comparing against meaningless values.
        boolean deltaReady = hasPreviousCycle && baselineValid;
        int deltaP95 = deltaReady ? p95 - baselinePreviousP95Ms : 0;
        int deltaJankRate = deltaReady ? jankRate - baselinePreviousJankRate : 0;
        int deltaSkippedFrames = deltaReady ? skippedFrames - baselinePreviousSkippedFrames : 0;

        ResourceCounts cycleStats = ResourceCountsHolder.getInstance().getSnapshot();

        return new JankSample(totalFrames, jankFrames, jankRate, skippedFrames, maxCost, avgCost, p50, p95,
                thresholdMs, deltaP95, deltaJankRate, deltaSkippedFrames, timestamp, cycleStats);
    }

    /**
     * P50/P95 统计（排序后百分位）。
     */
    private static int percentile(List<Integer> sorted, int percent) {
        if (sorted == null || sorted.isEmpty()) return 0;
        int n = sorted.size();
        // Nearest-rank index, ceil(percent*n/100) - 1. For P95 with n = 20 it is (1900+99)/100 - 1
        // = 18, the 19th smallest. With n = 1 it is 0.
        int idx = (percent * n + 99) / 100 - 1;
        if (idx < 0) idx = 0;
        if (idx >= n) idx = n - 1;
        return sorted.get(idx);
    }

    /** 不带 Jank 率与跳帧基线的简化计算。 */
    public static JankSample computeBasic(List<FrameSample> frames, int thresholdMs, int baselinePreviousP95,
                                          boolean hasPrevious, long timestamp) {
        // Jank rate and skipped baselines are zero and the baseline counts as valid. So when
        // hasPrevious is true, deltaJankRate equals jankRate and deltaSkippedFrames equals the
        // skipped total.
        return compute(frames, thresholdMs, baselinePreviousP95, 0, 0, hasPrevious, true, timestamp);
    }
}
