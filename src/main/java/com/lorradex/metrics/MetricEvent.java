/*
 * Carries one immutable metric observation and builds the composite key under which
 * ChainMetricsStore merges it. The three factories map bridge, ATS and acquire sources onto the
 * same fields and use -1 where a source has no method id or version.
 */
package com.lorradex.metrics;

import com.lorradex.request.AcquireRequest;
import com.lorradex.request.BridgeRequest;
import com.lorradex.chain.ChainStats;
import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(value = {0, 1, 1107, 57})
public class MetricEvent {

    /*
     * 作用
     * - 指标事件定义
     */
    public final String category;

    public final String scene;

    public final String key;

    public final String traceToken;

    public final String status;

    public final int methodId;

    public final long durationMs;

    public final boolean success;

    public final int remoteVersion;

    public final int localVersion;

    public MetricEvent(String category, String scene, String key, String traceToken, String status, int methodId, long durationMs, boolean success, int remoteVersion, int localVersion) {
        this.category = category;
        this.scene = scene;
        this.key = key;
        this.traceToken = traceToken;
        this.status = status;
        this.methodId = methodId;
        this.durationMs = durationMs;
        this.success = success;
        this.remoteVersion = remoteVersion;
        this.localVersion = localVersion;
    }

    // Joins five fields with '#'. For example, category acquire, scene home, key feed, status miss
    // and method -1 give acquire#home#feed#miss#-1. Events that differ in any of these fields land
    // in separate entries.
    public String buildKey() {
        return this.category + "#" + this.scene + "#" + this.key + "#" + this.status + "#" + this.methodId;
    }

    public static MetricEvent fromBridge(BridgeRequest request) {
        return new MetricEvent("bridge", request.scene, request.key, request.traceToken, "", request.methodId, request.durationMs, request.success, -1, -1);
    }

    // The scene is fixed to ats and the entity becomes the key. The duration is zero, and the
    // versions come from stats when stats is present.
    public static MetricEvent fromAts(String category, String entity, ChainStats stats, boolean ok) {
        return new MetricEvent(category, "ats", entity, "", "", -1, 0L, ok, stats != null ? stats.getRemoteVersion() : -1, stats != null ? stats.getLocalVersion() : -1);
    }

    public static MetricEvent fromAcquire(AcquireRequest request) {
        return new MetricEvent("acquire", request.scene, request.key, request.traceToken, request.status, -1, request.durationMs, request.success, request.remoteVersion, request.localVersion);
    }
}
