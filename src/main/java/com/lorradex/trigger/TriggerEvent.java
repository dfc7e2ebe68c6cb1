/*
 * Immutable value holding one event's type, name, timestamp, payload and context. Both maps are
 * copied into unmodifiable LinkedHashMaps, which keep the caller's insertion order, and a null map
 * becomes an empty one.
 */
package com.lorradex.trigger;

import com.lorradex.meta.ClassMetadata;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Trigger Event - type, name, timestamp, payload and context of an event.
 */
@ClassMetadata(value = {0, 1, 1138, 23})
public final class TriggerEvent {

    public final String type;

    public final String name;

    public final double timestamp;

    public final Map<String, Object> payload;

    public final Map<String, Object> context;

    public TriggerEvent(String type,
                        String name,
                        double timestamp,
                        Map<String, Object> payload,
                        Map<String, Object> context) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        // Copying means later edits to the caller's map do not show here, and readers never need a
        // null check.
        this.payload = payload == null
                ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(payload));
        this.context = context == null
                ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(context));
    }

    // The map is unmodifiable, so calling put on it throws UnsupportedOperationException.
    public Map<String, Object> getContext() {
        return context;
    }

    public String getType() {
        return type;
    }

    @Override public String toString() {
        // The maps print in their copied insertion order.
        return "TriggerEvent{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", timestamp=" + timestamp +
                ", payload=" + payload +
                ", context=" + context +
                '}';
    }
}
