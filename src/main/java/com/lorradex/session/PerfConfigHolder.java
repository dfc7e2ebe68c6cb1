/*
 * Lazily builds and caches one process-wide bundle of three performance configs from
 * RemoteConfig's perf JSON. getInstance uses double-checked locking on the volatile instance, and
 * resetInstance clears it so that the next call reloads. load falls back to the DEFAULT configs
 * when fetching throws, returns null, or "enable" is false. Otherwise it normalizes the top-level
 * session ttl and count into static fields and passes them as defaults to each sub-config parser.
 */
package com.lorradex.session;

import com.lorradex.config.RemoteConfig;
import com.lorradex.meta.ClassMetadata;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 1100, 72})
public final class PerfConfigHolder {

    public final PerfConfig menConfig;
    public final JankConfig jankConfig;
    public final CpuConfig cpuConfig;

    // load writes these only on the enabled path; when the config is missing or disabled they keep
    // whatever value they held, which is 0 before any enabled load.
    public static long maxSessionTtl;
    public static int maxActiveSessions;


    // volatile lets the unsynchronized read in getInstance see a fully built holder.
    public static volatile PerfConfigHolder instance;

    private PerfConfigHolder(PerfConfig menConfig, JankConfig jankConfig, CpuConfig cpuConfig) {
        this.menConfig = menConfig;
        this.jankConfig = jankConfig;
        this.cpuConfig = cpuConfig;
    }

    public static PerfConfigHolder getInstance() {
        PerfConfigHolder ref = instance;
        if (ref != null)
            return ref;
        synchronized (PerfConfigHolder.class) {
            if (instance == null) {
                instance = load();
            }
            return instance;
        }
    }

    // After this, the next getInstance call reloads from RemoteConfig, while references callers
    // already hold keep the old configs.
    public static void resetInstance() {
        synchronized (PerfConfigHolder.class) {
            instance = null;
        }
    }

    private static PerfConfigHolder load() {
        JSONObject config = null;
        // Any Throwable from the fetch is treated the same as an absent config.
        try {
            config = RemoteConfig.getPerfConfig();
        } catch (Throwable ignored) {
        }

        if (config == null) {
            return new PerfConfigHolder(PerfConfig.DEFAULT, JankConfig.DEFAULT, CpuConfig.DEFAULT);
        }

        boolean enable = config.optBoolean("enable", false);
        if (!enable) {
            return new PerfConfigHolder(PerfConfig.DEFAULT, JankConfig.DEFAULT, CpuConfig.DEFAULT);
        }

        // A missing or non-positive max_session_ttl, such as -5, becomes 180000.
        maxSessionTtl = normalizeTtl(config.optLong("max_session_ttl", PerfConfig.DEFAULT_MAX_SESSION_TTL));
        maxActiveSessions = normalizeSessions(config.optInt("max_active_sessions", PerfConfig.DEFAULT_MAX_ACTIVE_SESSIONS));

        // A missing "men_config" object gives null to PerfConfig.fromJson, which returns
        // PerfConfig.DEFAULT.
        PerfConfig menConfig = PerfConfig.fromJson(config.optJSONObject("men_config"), maxSessionTtl, maxActiveSessions);
        JankConfig jankConfig = JankConfig.fromJson(config.optJSONObject("jank_config"),
                maxSessionTtl,
                maxActiveSessions);
        CpuConfig cpuConfig = CpuConfig.fromJson(config.optJSONObject("cpu_config"),
                maxSessionTtl,
                maxActiveSessions);

        return new PerfConfigHolder(menConfig, jankConfig, cpuConfig);
    }

    private static long normalizeTtl(long ttl) {
        return ttl > 0L ? ttl : PerfConfig.DEFAULT_MAX_SESSION_TTL;
    }

    private static int normalizeSessions(int sessions) {
        return sessions > 0 ? sessions : PerfConfig.DEFAULT_MAX_ACTIVE_SESSIONS;
    }

    public PerfConfig getMenConfig() {
        return menConfig;
    }

    public JankConfig getJankConfig() {
        return jankConfig;
    }

    public CpuConfig getCpuConfig() {
        return cpuConfig;
    }

    // These return the shared static values, so every holder instance reports the values from the
    // most recent enabled load.
    public long getMaxSessionTtl() {
        return maxSessionTtl;
    }

    public int getMaxActiveSessions() {
        return maxActiveSessions;
    }
}
