/*
 * Holds one window's frame statistics in final fields and writes them as JSON in two forms. toJson
 * gives the base figures plus five resource counters. toStageJson adds the three delta fields, the
 * full cycleStats JSON, a stage label and the baseline flag. A JSONException is logged and
 * whatever was put before the failure is still returned.
 */
package com.lorradex.mfi;

import com.lorradex.ofd.DebugLog;
import com.lorradex.tz.ResourceCounts;

import org.json.JSONException;
import org.json.JSONObject;

/** Jank 采样结果，封装 JSON 输出与统计字段。 */
@com.lorradex.zs.ClassMetadata(version = {0, 1, 658, 67})
public final class JankSample {
    public final int frameCount, jankFrameCount;
    // As JankStats.compute builds it, jankRate is in tenths of a percent, so 15 means 1.5% of
    // frames.
    public final int jankRate, totalSkippedFrames;
    public final int maxFrameCostMs, avgFrameCostMs;
    public final int p50FrameCostMs, p95FrameCostMs;
    public final int thresholdMs;
    // JankStats.compute passes the P95 change into deltaFrameMs. All three deltas are zero when no
    // valid baseline existed.
    public final int deltaFrameMs, deltaJankRate, deltaSkippedFrames;
    public final long timestamp;
    public final ResourceCounts cycleStats;

    public JankSample(int frameCount, int jankFrameCount, int jankRate, int totalSkippedFrames,
                      int maxFrameCostMs, int avgFrameCostMs, int p50FrameCostMs, int p95FrameCostMs,
                      int thresholdMs,
                      int deltaFrameMs, int deltaJankRate, int deltaSkippedFrames,
                      long timestamp, ResourceCounts cycleStats) {
        this.frameCount = frameCount;
        this.jankFrameCount = jankFrameCount;
        this.jankRate = jankRate;
        this.totalSkippedFrames = totalSkippedFrames;
        this.maxFrameCostMs = maxFrameCostMs;
        this.avgFrameCostMs = avgFrameCostMs;
        this.p50FrameCostMs = p50FrameCostMs;
        this.p95FrameCostMs = p95FrameCostMs;
        this.thresholdMs = thresholdMs;
        this.deltaFrameMs = deltaFrameMs;
        this.deltaJankRate = deltaJankRate;
        this.deltaSkippedFrames = deltaSkippedFrames;
        this.timestamp = timestamp;
        // Null is replaced with ResourceCounts.EMPTY so the JSON methods can use cycleStats
        // without checking it.
        this.cycleStats = cycleStats == null ? ResourceCounts.EMPTY : cycleStats;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getJankRate() {
        return jankRate;
    }

    public int getTotalSkippedFrames() {
        return totalSkippedFrames;
    }

    public int getP95FrameCostMs() {
        return p95FrameCostMs;
    }

    public JSONObject toJson() {
        return toJson(false);
    }

    public JSONObject toStageJson(String stage, boolean baselineValid) {
        // Starts from the form that includes deltas and adds the stage fields to the same object.
        JSONObject obj = toJson(true);
        try {
            obj.put("stage", stage);
            // Written as 1 or 0 rather than a JSON boolean.
            obj.put("baseline_valid", baselineValid ? 1 : 0);
        } catch (JSONException e) {
            DebugLog.error("PerfMonitor", "jank sample stage json err: " + e.getMessage());
        }
        return obj;
    }

    private JSONObject toJson(boolean includeDelta) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("frame_count", frameCount);
            obj.put("jank_frame_count", jankFrameCount);
            obj.put("jank_rate", jankRate);
            obj.put("total_skipped_frames", totalSkippedFrames);
            obj.put("max_frame_cost_ms", maxFrameCostMs);
            obj.put("avg_frame_cost_ms", avgFrameCostMs);
            obj.put("p50_frame_cost_ms", p50FrameCostMs);
            obj.put("p95_frame_cost_ms", p95FrameCostMs);
            obj.put("threshold_ms", thresholdMs);
            // The two forms also differ in the contents of "res": the delta form uses
            // ResourceCounts' own JSON, and the plain form uses the fixed set built below.
            if (includeDelta) {
                obj.put("delta_frame_ms", deltaFrameMs);
                obj.put("delta_jank_rate", deltaJankRate);
                obj.put("delta_skipped_frames", deltaSkippedFrames);
                obj.put("res", cycleStats.toJson());
            } else {
                obj.put("res", cycleStatsToJson(cycleStats));
            }
            obj.put("ts", timestamp);
        } catch (JSONException e) {
            DebugLog.error("PerfMonitor", "jank sample json err: " + e.getMessage());
        }
        return obj;
    }

    // Builds a fixed set of five counters. A null argument yields an empty object.
    private static JSONObject cycleStatsToJson(ResourceCounts stats) {
        JSONObject obj = new JSONObject();
        if (stats == null) return obj;
        try {
            obj.put("webview_count", stats.getWebviewCount());
            obj.put("player_count", stats.getPlayerCount());
            obj.put("native_ad_count", stats.getNativeAdCount());
            obj.put("oom_count", stats.getOomCount());
            obj.put("thread_count", stats.getThreadCount());
        } catch (JSONException e) {
            DebugLog.error("PerfMonitor", "jank cycle res json err: " + e.getMessage());
        }
        return obj;
    }

}
