/*
 * Holds one immutable set of sampling settings parsed from a JSON object. fromJson reads each key
 * with a fallback and replaces non-positive window interval, window count, destroy delay, session
 * ttl and session count with the class defaults. It also clamps both rates into 0..10000. The
 * caller supplies the fallbacks for session ttl and count, and PerfConfigHolder passes its
 * normalized top-level values. DEFAULT is returned for a null object, and isSampling combines the
 * flag, the rates and the interval.
 */
package com.lorradex.session;

import com.lorradex.meta.ClassMetadata;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 1100, 23})
public final class PerfConfig {

    private static final int DEFAULT_WINDOW_INTERVAL_MS = 1000;       // 窗口间隔 1 秒
    private static final int DEFAULT_WINDOW_COUNT = 4;

    private static final int DEFAULT_INTERVAL_MS = 60000;
    private static final int DEFAULT_DESTROY_DELAY_MS = 8000;

    public static final long DEFAULT_MAX_SESSION_TTL = 180_000L;
    public static final int DEFAULT_MAX_ACTIVE_SESSIONS = 16;


    // DEFAULT has sampling disabled and both rates at 0, so isSampling is false for it.
    public static final PerfConfig DEFAULT = new PerfConfig(
            false, 0, 0,
            DEFAULT_INTERVAL_MS,
            DEFAULT_WINDOW_INTERVAL_MS,
            DEFAULT_WINDOW_COUNT,
            DEFAULT_DESTROY_DELAY_MS,
            DEFAULT_MAX_SESSION_TTL,
            DEFAULT_MAX_ACTIVE_SESSIONS
    );

    public final boolean enabled;
    public final int rate;
    public final int fRate;
    public final int intervalMs;
    public final int windowIntervalMs;
    public final int windowCount;
    public final int destroyDelayMs;
    public final long maxSessionTtl;
    public final int maxActiveSessions;


    private PerfConfig(boolean enabled, int rate, int fRate,
                       int intervalMs,
                       int windowIntervalMs, int windowCount,
                       int destroyDelayMs,
                       long maxSessionTtl,
                       int maxActiveSessions) {
        this.enabled = enabled;
        this.rate = rate;
        this.fRate = fRate;
        this.intervalMs = intervalMs;
        this.windowIntervalMs = windowIntervalMs;
        this.windowCount = windowCount;
        this.destroyDelayMs = destroyDelayMs;
        this.maxSessionTtl = maxSessionTtl;
        this.maxActiveSessions = maxActiveSessions;
    }

    // The two caller defaults apply only when their keys are absent; a non-positive result,
    // whether it comes from the key or the caller, falls back to the class constant. For example,
    // {"enable":true,"rate":20000,"window_count":0} yields rate 10000 and windowCount 4.
    public static PerfConfig fromJson(JSONObject json, long defaultSessionTtl, int defaultActiveSessions) {
        if (json == null)
            return DEFAULT;
        boolean enabled = json.optBoolean("enable", false);
        int rate = json.optInt("rate", 0);
        int fRate = json.optInt("f_rate", 0);
        // The interval is not corrected below, so a zero or negative value passes through and
        // makes isSampling return false.
        int intervalMs = json.optInt("interval", DEFAULT_INTERVAL_MS);

        int windowIntervalMs = json.optInt("window_interval", DEFAULT_WINDOW_INTERVAL_MS);
        int windowCount = json.optInt("window_count", DEFAULT_WINDOW_COUNT);
        int destroyDelayMs = json.optInt("destroy_delay", DEFAULT_DESTROY_DELAY_MS);
        long maxSessionTtl = json.optLong("max_session_ttl", defaultSessionTtl);
        int maxActiveSessions = json.optInt("max_active_sessions", defaultActiveSessions);

        // 边界校验
        if (windowIntervalMs <= 0) windowIntervalMs = DEFAULT_WINDOW_INTERVAL_MS;
        if (windowCount <= 0) windowCount = DEFAULT_WINDOW_COUNT;
        if (destroyDelayMs <= 0) destroyDelayMs = DEFAULT_DESTROY_DELAY_MS;
        if (maxSessionTtl <= 0) maxSessionTtl = DEFAULT_MAX_SESSION_TTL;
        if (maxActiveSessions <= 0) maxActiveSessions = DEFAULT_MAX_ACTIVE_SESSIONS;


        return new PerfConfig(
                enabled,
                clampRate(rate),
                clampRate(fRate),
                intervalMs,
                windowIntervalMs,
                windowCount,
                destroyDelayMs,
                maxSessionTtl,
                maxActiveSessions
        );
    }

    // Zero and negative rates become 0 and anything above 10000 becomes 10000, so -5 gives 0,
    // 15000 gives 10000 and 250 stays 250.
    private static int clampRate(int rate) {
        if (rate <= 0) return 0;
        return Math.min(rate, 10000);
    }

    public int getWindowIntervalMs() {
        return windowIntervalMs;
    }

    public int getRate() {
        return rate;
    }

    public int getWindowCount() {
        return windowCount;
    }

    public int getIntervalMs() {
        return intervalMs;
    }

    public int getDestroyDelayMs() {
        return destroyDelayMs;
    }

    public long getMaxSessionTtl() {
        return maxSessionTtl;
    }

    public int getMaxActiveSessions() {
        return maxActiveSessions;
    }

    public int getFRate() {
        return fRate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // This is true only when the config is enabled, at least one of rate or fRate is positive, and
    // the interval is positive.
    public boolean isSampling() {
        return enabled && (rate > 0 || fRate > 0) && intervalMs > 0;
    }
}
