/*
 * Builds connection settings whose pool and request limits are read from a network-config JSON
 * object held by the "strategy" service. The read happens again on every getter call, so later
 * changes to that object show up without rebuilding. Timeouts are fixed at 10 seconds.
 * Interceptors and hosts are empty, and a new default pool strategy is created on each call. Two
 * filters sit on top of one raw reader. One accepts zero or more, the other accepts only values
 * above zero. Anything rejected falls back to the caller's default.
 */
package com.lorradex.service;

import com.lorradex.http.RequestInterceptor;
import com.lorradex.ipc.JsonService;
import com.lorradex.net.ConnectionConfig;
import com.lorradex.net.PoolStrategy;
import com.lorradex.config.Defaults;
import com.lorradex.meta.ClassMetadata;
import com.http.client.DefaultPoolStrategy;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 683, 23})
public class NetworkConfig {

    private static int readConfigOrDefault(String key, int defaultValue) {
        int value = readConfigInt(key, defaultValue);
        // Zero is accepted here. A missing service makes the raw reader return -1, which is
        // negative, so the caller's default is used.
        return value >= 0 ? value : defaultValue;
    }

    public static int getConfigOrDefault(String key, int defaultValue) {
        return readConfigOrDefault(key, defaultValue);
    }

    // returns -1 when the strategy service is not available
    private static int readConfigInt(String key, int defaultValue) {
        // Any exception while looking up or reading the service is swallowed, and the default is
        // returned.
        try {
            JsonService service = (JsonService) ServiceLocator.getService("strategy");
            if (service == null) {
                return -1;
            }
            JSONObject config = service.getJson("c_s_s_network_config", null);
            // A key that is absent or holds JSON null returns the default. A present but
            // non-numeric value also yields the default, because that is how optInt behaves.
            if (config != null && config.has(key) && !config.isNull(key)) {
                return config.optInt(key, defaultValue);
            }
        } catch (Throwable ignore) {
        }
        return defaultValue;
    }

    private static int readPositiveConfigInt(String key, int defaultValue) {
        int value = readConfigInt(key, defaultValue);
        // Both zero and negatives fall back: a stored 0 for max_request returns 32.
        return value > 0 ? value : defaultValue;
    }


    public static ConnectionConfig createServiceOptions() {
        return new ConnectionConfig() {
            @Override
            public int getReadyMaxCount() {
                // With a default of -1, this returns -1 whenever the key is missing, unreadable or
                // negative.
                return getConfigOrDefault("ready_max_count", -1);
            }

            @Override
            public int getMaxIdle() {
                return getConfigOrDefault("max_idle", -1);
            }

            @Override
            public int getReadTimeout() {
                return 10 * 1000;
            }

            @Override
            public int getMaxRequests() {
                return getPositiveConfigInt("max_request", 32);
            }

            @Override
            public int getConnectTimeout() {
                return 10 * 1000;
            }

            @Override
            public List<RequestInterceptor> getInterceptors() {
                return Collections.emptyList();
            }

            @Override
            public Set<String> getHosts() {
                return Collections.emptySet();
            }

            @Override
            public PoolStrategy getPoolStrategy() {
                return new DefaultPoolStrategy();
            }

            @Override
            public int getKeepAlive() {
                // This returns -1 unless the config holds a positive keep-alive value.
                return getPositiveConfigInt("keep_alive", -1);
            }

            @Override
            public int getWriteTimeout() {
                return 10 * 1000;
            }

            @Override
            public int getMaxRequestsPerHost() {
                // The per-host fallback comes from Defaults at call time, not from a fixed number.
                return getPositiveConfigInt("max_request_per_host", Defaults.getInstance().getMaxRequestsPerHost());
            }

        };
    }

    public static int getPositiveConfigInt(String key, int defaultValue) {

        return readPositiveConfigInt(key, defaultValue);
    }
}
