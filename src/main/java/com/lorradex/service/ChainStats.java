/*
 * Describes one service entry: fixed attributes set once in the constructor, plus volatile version
 * numbers, a handler and a stored value that other threads may update. When the entry is
 * cacheable, values are kept per ConfigContext in a concurrent map. Otherwise, or when no context
 * is given, one shared value field is used. getValue and putValue apply the same test and share
 * one lock, so a value written under a context is read back under that same context. The version
 * checks compare a caller's number against both the declared version and the current target.
 */
package com.lorradex.service;

import com.lorradex.ipc.ConfigContext;
import com.lorradex.meta.ClassMetadata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

@ClassMetadata(value = {0, 1, 683, 29})
public class ChainStats {
    public final int groupId;
    public final Class<Object> keyType;
    public final Class<Object> valueType;
    public final int version;
    public final boolean exposed;
    public final int minVersion;
    public final String key;
    public final boolean cacheable;

    // Created only by the constructor, and only when cacheable is true, so it stays null for
    // non-cacheable entries.
    public volatile Map<ConfigContext, Object> cache;

    public volatile Function handler;
    public volatile int currentVersion;
    public volatile int targetVersion;
    public volatile Object value;
    public final boolean optional;
    public final int[] tags;


    // Both bounds must hold: with version 3 and targetVersion 0, isSupported(5) is true and
    // isSupported(2) is false.
    public boolean isSupported(int version) {
        return version >= this.version && version >= targetVersion;
    }


    // True only when the target exceeds both numbers: target 5, current 3 and version 4 gives
    // true, while target 4 with version 4 gives false.
    public boolean needsUpgrade() {
        return targetVersion > currentVersion && targetVersion > version;
    }


    public Function getHandler() {
        return handler;
    }


    public int getTargetVersion() {
        return targetVersion;
    }


    @Override
    public String toString() {
        return "ServiceModel{" +
                "version=" + version +
                ", minVersion=" + minVersion +
                ", exposed=" + exposed +
                ", key='" + key + '\'' +
                '}';
    }


    // minVersion <= 0 means no lower bound
    public boolean meetsMinVersion(int context) {
        // With minVersion 3, a context of 2 fails and a context of 3 passes.
        return minVersion <= 0 || context >= minVersion;
    }


    public ChainStats(Class keyType, Class valueType, boolean exposed, int version, int minVersion, String key, boolean cacheable, int[] tags, boolean optional, int groupId) {
        this.groupId = groupId;
        this.keyType = keyType;
        this.valueType = valueType;
        this.version = version;
        this.exposed = exposed;
        this.minVersion = minVersion;
        this.key = key;
        this.cacheable = cacheable;
        // A negative declared version is copied into targetVersion. Otherwise targetVersion keeps
        // the default 0 until setTargetVersion is called.
        if (version < 0) {
            targetVersion = version;
        }
        if (cacheable) {
            cache = new ConcurrentHashMap<>();
        }
        this.tags = tags;
        this.optional = optional;
    }


    public synchronized Object getValue(ConfigContext context) {
        // A null context on a cacheable entry falls back to the plain value field instead of the
        // map. An unknown context returns null from the map.
        if (cacheable && context != null && cache != null) {
            return cache.get(context);
        } else {
            return value;
        }
    }

    public void setTargetVersion(int version) {
        this.targetVersion = version;
    }


    public Map<ConfigContext, Object> getCache() {
        return cache;
    }


    // Reads the plain field without the lock and without looking at the cache, so per-context
    // values are not visible here.
    public Object getRawValue() {
        return value;
    }




    public void setCurrentVersion(int version) {
        this.currentVersion = version;
    }


    public void setHandler(Function handler) {
        this.handler = handler;
    }


    public int getCurrentVersion() {
        return this.currentVersion;
    }


    // Uses the same branch test as getValue. Under the same context and cacheable flag, a put is
    // read back by the matching get.
    public synchronized void putValue(Object value, ConfigContext context) {
        if (cacheable && context != null && cache != null) {
            cache.put(context, value);
        } else {
            this.value = value;
        }
    }
}
