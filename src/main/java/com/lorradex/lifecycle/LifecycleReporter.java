/*
 * Sends a lifecycle-monitor log event holding the event's class name, the error's stack trace and
 * a combined type label. Any failure while building or logging is caught and dropped, so reporting
 * never throws.
 */
package com.lorradex.lifecycle;

import android.text.TextUtils;
import android.util.Log;

import com.sdk.meta.ClassMetadata;
import com.sdk.stats.AdRegistry;

import org.json.JSONObject;

import unnamed.UrlBuilder;

@ClassMetadata(value = {0, 1, 738, 72})
public class LifecycleReporter {

    public static void report(Event<?> event, Throwable error, String type, String subType) {
        try {
            JSONObject json = new JSONObject();
            json.putOpt("exception_class", event != null ? event.getClass().getName() : null);
            json.putOpt("exception_detail", error != null ? Log.getStackTraceString(error) : null);
            json.putOpt("l_type", joinType(type, subType));
            AdRegistry.getInstance().logEvent("tt_lifecycle_monitor", json);
        } catch (Throwable unused) {
        }
    }

    // An empty or null subType returns type as is, so no separator is appended.
    private static String joinType(String type, String subType) {
        return TextUtils.isEmpty(subType) ? type : UrlBuilder.concat(type, "_", subType);
    }
}
