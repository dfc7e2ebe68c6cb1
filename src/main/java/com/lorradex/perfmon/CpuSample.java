/*
 * Holds one immutable CPU reading and renders it as JSON. toJson gives the cycle form with the
 * full resource counts, while toJsonWithStage adds delta_cpu, compact resources, the stage name
 * and the baseline flag for session samples. A rate below 0 marks the sample invalid.
 */
package com.lorradex.perfmon;

import com.lorradex.log.DebugLog;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.resource.ResourceCounts;

import org.json.JSONException;
import org.json.JSONObject;

// CPU使用率采样结果
@ClassMetadata(data = {0, 1, 525, 57})
public final class CpuSample {

    // Permille, from 0 to 1000 when valid; -1 means invalid.
    public final int cpuAppUsageRate;

    public final int cpuCoreCount;

    // Rate minus the session baseline, which may be negative; 0 when not computed.
    public final int deltaCpu;

    public final ResourceCounts res;

    public final long timestamp;

    public CpuSample(int cpuAppUsageRate, int cpuCoreCount, int deltaCpu, long timestamp, ResourceCounts res) {
        this.cpuAppUsageRate = cpuAppUsageRate;
        this.cpuCoreCount = cpuCoreCount;
        this.deltaCpu = deltaCpu;
        this.timestamp = timestamp;
        // Null becomes ResourceCounts.EMPTY, so res is never null when JSON is built.
        this.res = res == null ? ResourceCounts.EMPTY : res;
    }

    private JSONObject buildJson(boolean isStageSample) {
        JSONObject json = new JSONObject();
        try {
            json.put("cpu_app_usage_rate", this.cpuAppUsageRate);
            json.put("cpu_core_count", this.cpuCoreCount);
            // Invalid samples are still emitted, with a rate of -1 and sample_valid set to 0.
            json.put("sample_valid", isValid() ? 1 : 0);
            if (isStageSample) {
                json.put("delta_cpu", this.deltaCpu);
                json.put("res", this.res.toCompactJson());
            } else {
                json.put("res", resourceToJson(this.res));
            }
            json.put("ts", this.timestamp);
        } catch (JSONException e) {
            // On error the object built so far is returned, never null.
            DebugLog.warn("PerfMonitor", "cpu sample json err: " + e.getMessage());
        }
        return json;
    }

    public boolean isValid() {
        return this.cpuAppUsageRate >= 0;
    }

    public JSONObject toJson() {
        return buildJson(false);
    }

    public JSONObject toJsonWithStage(String stage, boolean baselineValid) {
        JSONObject stageJson = buildJson(true);
        try {
            stageJson.put("stage", stage);
            stageJson.put("baseline_valid", baselineValid ? 1 : 0);
        } catch (JSONException e) {
            DebugLog.warn("PerfMonitor", "cpu sample stage json err: " + e.getMessage());
        }
        return stageJson;
    }

    public int getCpuAppUsageRate() {
        return this.cpuAppUsageRate;
    }

    // Full resource form used only by the cycle JSON; stage samples use the compact form instead.
    private static JSONObject resourceToJson(ResourceCounts res) {
        JSONObject json = new JSONObject();
        if (res == null) {
            return json;
        }
        try {
            json.put("webview_count", res.getWebViewCount());
            json.put("player_count", res.getPlayerCount());
            json.put("native_ad_count", res.getNativeAdCount());
            json.put("oom_count", res.getOomCount());
            json.put("thread_count", res.getThreadCount());
            return json;
        } catch (JSONException e) {
            DebugLog.warn("PerfMonitor", "cpu cycle res json err: " + e.getMessage());
            return json;
        }
    }
}
