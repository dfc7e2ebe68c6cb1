/*
 * Holds the settings for one callback: a JSON payload, a Callback, a timeout, a ratio, an enabled
 * flag and a retry count, assembled through the nested Builder. Callers chain setters, then
 * build() or create() hands the builder to the Callback2 constructor, which copies each value
 * once. Primitive values are copied, while the payload and callback references stay shared with
 * the builder.
 */
package com.lorradex.overlay;

import com.lorradex.callback.Callback;
import com.lorradex.options.BaseOptions;
import com.lorradex.zs.ClassMetadata;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 554, 23})
public class Callback2 extends BaseOptions {

    @ClassMetadata(value = {0, 1, 554, 126})
    public static class Builder extends BaseOptions.Builder {
        // Builder fields that are never set keep Java defaults: null, 0.0f, false and 0.
        public JSONObject payload;
        public Callback callback;
        public float timeout;
        public float ratio;
        public boolean enabled;
        public int retries;

        public Builder() {

        }

        // Static accessors used by the Callback2 constructor to copy builder state
        public static JSONObject payloadOf(Builder builder) {
            return builder.payload;
        }

        public static Callback callbackOf(Builder builder) {
            return builder.callback;
        }

        public static float timeoutOf(Builder builder) {
            return builder.timeout;
        }

        public static float ratioOf(Builder builder) {
            return builder.ratio;
        }

        public static boolean enabledOf(Builder builder) {
            return builder.enabled;
        }

        public static int retriesOf(Builder builder) {
            return builder.retries;
        }

        // This is the only way to give a built instance a nonzero retry count, because the
        // constructor copies the builder's value over the field default.
        public Builder setRetries(int retries) {
            this.retries = retries;
            return this;
        }

        public Callback2 build() {
            return new Callback2(this);
        }

        @Override
        public BaseOptions create() {
            return build();
        }

        public Builder setPayload(JSONObject payload) {
            this.payload = payload;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setTimeout(float timeout) {
            this.timeout = timeout;
            return this;
        }
    }

    public JSONObject payload;
    public Callback callback;
    public float timeout;
    public float ratio;
    public boolean enabled;
    // The 3 is assigned after super(builder) returns, but the constructor then replaces it with
    // the builder's value, so an instance built without setRetries reports 0.
    public int retries = 3;

    // Base options are set by super(builder) first, and then each value is read through the
    // builder's static accessors.
    public Callback2(Builder builder) {
        super(builder);
        this.payload = Builder.payloadOf(builder);
        this.callback = Builder.callbackOf(builder);
        this.timeout = Builder.timeoutOf(builder);
        this.ratio = Builder.ratioOf(builder);
        this.enabled = Builder.enabledOf(builder);
        this.retries = Builder.retriesOf(builder);
    }


    public int getRetries() {
        return retries;
    }

    public float getTimeout() {
        return timeout;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public Callback getCallback() {
        return callback;
    }
}
