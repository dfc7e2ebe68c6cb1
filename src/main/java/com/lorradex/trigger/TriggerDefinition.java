package com.lorradex.trigger;

import android.view.View;

import com.lorradex.event.EventListener;
import com.lorradex.meta.ClassMetadata;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Trigger Definition - describes which event a trigger reacts to and what it carries:
 * - eventType: event type
 * - eventName: event name
 * - eventHost: event host
 * - conditionParams: condition parameters
 * - actions: actions attached to the trigger
 * - source: trigger source
 * - boundView: view the trigger is bound to
 * - listener: listener attached to the trigger
 */
@ClassMetadata(value = {0, 1, 1138, 57})
public final class TriggerDefinition {

    public final String eventType;

    public final String eventName;

    public final String eventHost;

    public final Map<String, Object> conditionParams;

    public final List<Map<String, Object>> actions;

    public final String source;

    // Held weakly so the bound view can still be garbage collected
    public final WeakReference<View> boundView;

    public final EventListener listener;

    // Fields are read once from the builder; reusing the builder afterwards does not change this
    // instance, except through the shared actions list.
    private TriggerDefinition(Builder builder) {
        this.eventType = builder.eventType;
        this.eventName = builder.eventName;
        this.eventHost = builder.eventHost;
        // Copied into a LinkedHashMap before wrapping, so later changes to the builder's map do
        // not show here and insertion order is kept; null becomes an empty map.
        this.conditionParams = builder.conditionParams == null
                ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<String, Object>(builder.conditionParams));
        // Only wrapped, not copied: later changes to the builder's list still show through this
        // field. Null becomes an empty list. The builder has no setter for actions, so only direct
        // field assignment fills it.
        this.actions = builder.actions == null
                ? Collections.<Map<String, Object>>emptyList()
                : Collections.unmodifiableList(builder.actions);
        // A null view stays a null reference rather than an empty WeakReference, so readers must
        // check for null before calling get().
        this.boundView = builder.boundView == null ? null : new WeakReference<>(builder.boundView);
        this.source = builder.source;
        this.listener = builder.listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Get the event name
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * Get the bound view, or null if none was set or it has been collected
     */
    public View getBoundView() {
        // Both cases give null: no view was set, or the view has been collected since build().
        return boundView == null ? null : boundView.get();
    }

    @ClassMetadata(value = {0, 1, 1138, 31})
    public static final class Builder {
        public String eventType;
        public String eventName;
        public String eventHost;
        public Map<String, Object> conditionParams;
        public List<Map<String, Object>> actions;
        public String source;
        public View boundView;
        public EventListener listener;

        public Builder setEventType(String eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setEventHost(String eventHost) {
            this.eventHost = eventHost;
            return this;
        }

        public Builder setConditionParams(Map<String, Object> conditionParams) {
            this.conditionParams = conditionParams;
            return this;
        }
        
        /**
         * Set listener
         */
        public Builder setListener(EventListener listener) {
            this.listener = listener;
            return this;
        }

        // Performs no validation; any field may be null in the result.
        public TriggerDefinition build() {
            return new TriggerDefinition(this);
        }
    }

    @Override
    public String toString() {
        return "TriggerDefinition{" +
                "eventType='" + eventType + '\'' +
                ", eventName='" + eventName + '\'' +
                ", eventHost='" + eventHost + '\'' +
                ", conditionParams=" + conditionParams +
                ", actions=" + actions +
                ", source='" + source + '\'' +
                ", boundView=" + (getBoundView() == null ? "null" : "set") +
                ", listener=" + (listener == null ? "null" : "set") +
                '}';
    }
}
