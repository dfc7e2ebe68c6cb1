/*
 * Builds one shared HTTP client on first use and hands it, plus a lazily created cache, to
 * callers. getInstance uses double-checked locking on the volatile instance field; just before the
 * first construction it switches the SDK on unless the configured mode is 2. The constructor sets
 * fixed timeouts, the default interceptor, HttpsConfig socket and hostname settings, and
 * connection-pool limits.
 */
package com.http.client;

import com.lorradex.ssl.HttpsConfig;

import java.util.concurrent.TimeUnit;

@com.lorradex.meta.ClassMetadata(data = {0, 1, 650, 23})
public class HttpClientHolder {
    // Volatile so a thread passing the unlocked null check sees a fully constructed holder.
    public static volatile HttpClientHolder instance;
    public final com.lorradex.http.HttpClient client;
    public com.lorradex.cache.Cache cache;

    private HttpClientHolder() {
        com.lorradex.http.HttpClient.HttpClientBuilder builder = new com.lorradex.http.HttpClient.HttpClientBuilder();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Each timeout is 10000 ms, that is 10 seconds.
        this.client = builder.connectTimeout(10000L, timeUnit).readTimeout(10000L, timeUnit).writeTimeout(10000L, timeUnit).addInterceptor(new com.lorradex.interceptor.Interceptors.Default()).socketFactory(HttpsConfig.socketFactory()).hostnameVerifier(HttpsConfig.hostnameVerifier()).retryOnFailure(true).build();
        com.lorradex.pool.ConnectionPool pool = this.client.settings().connectionPool();
        // Limits apply only when the settings expose a pool: 32 connections overall, per-host
        // limit taken from Defaults.
        if (pool != null) {
            pool.setMaxConnections(32);
            pool.setMaxPerHost(com.lorradex.config.Defaults.getInstance().getMaxPerHost());
        }
    }

    private void initCache() {
        // Created on the first getCache call and reused afterwards.
        if (this.cache == null) {
            this.cache = new com.lorradex.cache.Cache();
        }
    }

    public static HttpClientHolder getInstance() {
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    // Runs once, before the client is built: mode 2 disables the SDK, any other
                    // mode enables it.
                    com.lorradex.sdk.AdSdk.getInstance().setEnabled(com.lorradex.config.Defaults.getInstance().getMode() != 2);
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }

    public com.lorradex.http.HttpClient getClient() {
        return this.client;
    }

    public com.lorradex.cache.Cache getCache() {
        initCache();
        return this.cache;
    }
}
