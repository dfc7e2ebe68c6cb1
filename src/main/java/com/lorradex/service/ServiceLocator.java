/*
 * Process-wide singleton in front of a Registry of service providers. Static getService looks a
 * name up in the registry and asks the registry to create the service when the lookup returns
 * null. apply is a Function entry point that routes by argument type. Exceptions in apply go to
 * the registry's log sink, if one was set through addListener, and turn into a null result.
 */
package com.lorradex.service;

import com.lorradex.config.SdkConfig;
import com.lorradex.ipc.ServiceProvider;
import com.lorradex.lifecycle.SdkLifecycle;
import com.lorradex.meta.ClassInfo;

import java.util.Collections;
import java.util.function.Function;

@ClassInfo(ids = {0, 1, 683, 72})
public final class ServiceLocator implements Function<Object, Object> {

    public static final String TAG = "AutoService";

    public static ServiceLocator instance;
    public final Registry registry = new Registry();

    // Taken from SdkConfig.sdkVersion when the singleton is built, and returned by getVersion and
    // by apply for any Integer.
    public int defaultMode = SdkConfig.sdkVersion;

    private ServiceLocator() {
    }

    public static ServiceProvider getProvider(String name) {
        return getInstance().registry.getProvider(name);
    }

    /**
     * 获取单例
     * @return 工具
     */
    public static ServiceLocator getInstance() {
        // Double-checked locking: the unlocked check serves the common case, and the second check
        // inside the lock lets only one thread construct the instance.
        if (instance != null) {
            return instance;
        }

        synchronized (ServiceLocator.class) {
            if (instance == null) {
                System.currentTimeMillis();

                instance = new ServiceLocator();
                System.currentTimeMillis();
            }
        }
        return instance;
    }

    // null lists the providers, a Function registers, a String looks up, an Integer gives the version
    @Override
    public Object apply(Object data) {
        try {
            if (data == null) {
                return Collections.unmodifiableMap(registry.getProviders());
            }
            // A Function is registered and then still falls through to registry.handle, whose
            // result is returned; types other than String and Integer also go straight to handle.
            if (data instanceof Function) {
                registry.register(this, (Function) data);
            } else {
                if (data instanceof String) {
                    return registry.lookup(String.valueOf(data), null, false);
                }
                if (data instanceof Integer) {
                    return defaultMode;
                }
            }
            return registry.handle(data);
        } catch (Exception e) {
            LogSink s = registry.getLogSink();
            if (s != null) {
                // The message is empty for null input and otherwise the class name plus the value,
                // for example "java.lang.Long 5".
                s.log(0, data == null ? "" : data.getClass().getName() + " " + data, e);
            }
            return null;
        }
    }

    public void refresh() {
        registry.refresh();
    }

    public ChainStats findProvider(String name) {
        return registry.getChains().find(name);
    }

    public int getVersion() {
        return defaultMode;
    }

    public static <I> I getService(String name) {
        // Looks up with no provider.
        return getService(name, null);
    }

    public void release() {
        SdkLifecycle.release();
    }

    public static <I> I getService(String name, ServiceProvider p) {
        Registry registry = getInstance().registry;
        Object obj = registry.lookup(name, p, true);

        // The result is cast unchecked to the caller's type, so a mismatch surfaces as a
        // ClassCastException where the caller assigns it.
        return (I) (obj == null ? registry.create(name, p) : obj);
    }

    public void addListener(LogSink o) {
        registry.setLogSink(o);
    }
}
