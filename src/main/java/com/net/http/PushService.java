/*
 * Builds the shared HTTP client from a ConnectionConfig and hands out request builders that use
 * it. It also refreshes a push component depending on which process it runs in. The constructor
 * sets timeouts, idle limits, dispatcher and connection pool limits once, and turns each
 * configured callback into an interceptor around every request. apply dispatches positional
 * SparseArray calls to createCall, setCallback or setupPush.
 */
package com.net.http;

import android.os.Bundle;
import android.util.SparseArray;

import com.net.api.CallBuilder;
import com.net.api.Callback2;
import com.net.api.DownloadResult;
import com.net.api.FunctionCallback;
import com.net.api.ServiceStub;
import com.net.config.ConnectionConfig;
import com.net.core.ChainResponse;
import com.net.core.ConnectionPool;
import com.net.core.Interceptor;
import com.net.engine.HttpClient;
import com.net.engine.Preconditions;
import com.lorradex.ipc.AppSettings;
import com.lorradex.ipc.ProcessInfo;
import com.lorradex.ipc.Service;
import com.net.locator.ServiceLocator;
import com.net.meta.ClassMetadata;
import com.net.push.PushProcessManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;

@ClassMetadata(value = {0, 1, 904, 21})
public class PushService implements Service, Function {

    public final ConnectionConfig config;
    public final HttpClient client;
    public final PushProcessManager pushManager;

    public PushService(ConnectionConfig config) {
        this.config = config;
        final HttpClient.HttpClientBuilder clientBuilder = new HttpClient.HttpClientBuilder();
        clientBuilder.connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getWriteTimeout(), TimeUnit.MILLISECONDS)
                .idleConfig(buildIdleBundle(config))
                .dispatcher(config.getDispatcher());
        // Each callback gets its own interceptor, so with two callbacks both wrap every request,
        // with the first one added outermost. onRequest and onResponse receive null arguments, and
        // onResponse is skipped when proceed throws.
        config.getCallbacks().forEach(new Consumer<Callback2>() {
            @Override
            public void accept(Callback2 callback2) {
                clientBuilder.addInterceptor(new Interceptor() {
                    @Override
                    public ChainResponse intercept(Interceptor.Chain chain) throws IOException {
                        callback2.onRequest((CallBuilder) null);
                        ChainResponse response = chain.proceed(chain.request());
                        callback2.onResponse((DownloadResult) null);
                        return response;
                    }
                });
            }
        });
        // Redirects are followed for every call made through this client.
        client = clientBuilder.followRedirects(true).build();
        // Pool limits are applied to the engine's pool after the client is built, and are skipped
        // when the engine has no pool.
        ConnectionPool pool = client.getEngine().getConnectionPool();
        int poolSize = config.getPoolMaxSize();
        Preconditions.checkArgument(poolSize >= 0);
        if (pool != null) {
            pool.setKeepAlive(config.getPoolKeepAlive());
            pool.setMaxIdle(config.getPoolMaxIdle());
            if (poolSize >= 0) {
                pool.setMaxSize(poolSize);
            }
        }
        // The push manager is only constructed here; init and refresh happen in setupPush.
        pushManager = new PushProcessManager(config.getPushConfig());
    }

    @Override
    public CallBuilder createCall() {
        // Each call returns a new builder, but all builders share this service's config and
        // client, so every request uses the same pool and interceptors.
        return new RequestBuilderImpl(config, client);
    }

    @Override
    public void setCallback(Callback2 callback) {
    }

    // A key is added only when its value is in range, so the engine sees no key for an unset
    // limit. For example, a count of -1 and a time of 0 give an empty bundle, while a count of 0
    // is kept. The time is stored as a long.
    private static Bundle buildIdleBundle(ConnectionConfig config) {
        Bundle bundle = new Bundle();
        int maxIdleCount = config.getMaxIdleCount();
        if (maxIdleCount >= 0) bundle.putInt("max_idle_cnt", maxIdleCount);
        int maxIdleTime = config.getMaxIdleTime();
        if (maxIdleTime > 0) bundle.putLong("max_idle_time", maxIdleTime);
        return bundle;
    }

    @Override
    public void setupPush(boolean shutdown) {
        // Push runs only when a settings service is registered under "csj_settings" and reports
        // push as enabled.
        AppSettings obj = (AppSettings) ServiceLocator.get("csj_settings");
        if (obj == null) return;
        if (!obj.isPushEnabled()) return;
        PushProcessManager.setEnabled(true);
        pushManager.init();
        ProcessInfo info = (ProcessInfo) ServiceLocator.get("app_process");
        // Without an app_process service, the process counts as neither main nor push, so only the
        // shutdown flag can trigger the first refresh.
        boolean isApp = info != null && info.isMainProcess();
        // Example: a non-main process whose name ends in ":push" refreshes here. A non-main,
        // non-push process refreshes here only when shutdown is true. The main process refreshes
        // in the block below.
        if (isPushProcess() || ((!isApp) && shutdown)) {
            pushManager.refresh();
            pushManager.setRunning(false);
        }
        if (isApp) {
            pushManager.refresh();
            pushManager.setRunning(false);
        }
    }

    // Returns false if no app_process service is registered.
    private static boolean isPushProcess() {
        ProcessInfo service = (ProcessInfo) ServiceLocator.get("app_process");
        String p;
        boolean ret = service != null && (p = service.getProcessName()) != null
                && (p.endsWith(":push") || p.endsWith(":pushservice"));
        return ret;
    }

    @Override
    public Object apply(Object o) {
        // Slot 0 picks the operation. 3 passes the boolean in slot 1 to setupPush. 2 wraps the
        // Function in slot 1 as a callback. 1 returns a new builder wrapped in ServiceStub.
        // Operations 2 and 3, and any other value, return null.
        SparseArray args = (SparseArray) o;
        int method = (int) args.get(0);
        switch (method) {
            case 3: {
                boolean appStarted = (boolean) args.get(1);
                setupPush(appStarted);
                break;
            }
            case 2: {
                Function function = (Function) args.get(1);
                setCallback((Callback2) (function != null ? new FunctionCallback(function) : null));
                break;
            }
            case 1: {
                CallBuilder builder = createCall();
                return builder != null
                        ? new ServiceStub(builder)
                        : builder;
            }
            default:
                break;

        }
        return null;
    }
}
