/*
 * Holds attributes with a timestamp fixed at construction. Null keys or values are dropped on put,
 * and a null key reads as null, because ConcurrentHashMap rejects nulls.
 */
package com.lorradex.lifecycle;

import com.sdk.meta.ClassMetadata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@ClassMetadata(value = {0, 1, 738, 67})
public class Attributes {
    public Map<String, Object> values = new ConcurrentHashMap<>();
    public long timestamp;

    public Attributes(long timestamp) {
        this.timestamp = timestamp;
    }

    public void put(String key, Object value) {
        // A pair with either side null is skipped silently rather than throwing.
        if (key != null && value != null) {
            this.values.put(key, value);
        }
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public Object get(String key) {
        if (key == null) {
            return null;
        }
        return this.values.get(key);
    }
}
