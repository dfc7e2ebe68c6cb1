/*
 * Answers statistics and upload settings for callers in two ways: through the AppSettings methods
 * directly, or through apply with a numeric command that picks the same method. Most values come
 * from the AppContext singleton. The app id, SDK version and stats URL come from AdUtils. A few
 * numeric settings swap out-of-range values for fixed defaults before returning them. Nothing is
 * cached: each call reads the current value again.
 */
package com.lorradex.service;

import android.util.SparseArray;

import com.lorradex.ipc.AppSettings;
import com.lorradex.ipc.ConfigContext;
import com.lorradex.app.AppContext;
import com.lorradex.ad.AdUtils;
import com.lorradex.meta.ClassMetadata;

import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 683, 21})
public class ConfigBridge implements AppSettings, Function {
    public ConfigContext source;

    public ConfigBridge(ConfigContext source) {
        this.source = source;
    }

    // slot 0 holds the command code, slot 1 an optional argument
    @Override
    public Object apply(Object o) {
        // The cast and the int unboxing of slot 0 throw if the argument is not a SparseArray or
        // slot 0 is missing.
        SparseArray<Object> array = (SparseArray<Object>) o;
        int cmd = (int) array.get(0);
        // Each command from 1 to 22 maps to exactly one getter. Primitive results are boxed into
        // the returned Object.
        switch (cmd) {
            case 1:
                return isStatsEnabled();
            case 2:
                return getAppId();
            case 3:
                return getSdkVersion();
            case 4:
                return getStatsUrl();
            case 5:
                return isRealtimeEnabled();
            case 6:
                return isCompressEnabled();
            case 7:
                return isEncryptEnabled();
            case 8:
                return isRetryEnabled();
            case 9:
                return getUploadInterval();
            case 10:
                return getBatchSize();
            case 11:
                return getMaxRetryCount();
            case 12:
                return getMaxCacheCount();
            case 13:
                return getSampleRate();
            case 14:
                return getEventConfig();
            case 15:
                return getLabelConfig();
            case 16:
                return getFilterConfig();
            case 17:
                // Only command 17 reads slot 1; it is cast to String and passed on as the
                // event-list key.
                return getEventList((String) array.get(1));
            case 18:
                return getUploadDelay();
            case 19:
                return getMaxBatchCount();
            case 20:
                return getSamplingConfig();
            case 21:
                return isDebugEnabled();
            case 22:
                return getUploadTimeout();
        }
        // Any command outside 1 to 22 returns null rather than failing, so callers cannot tell an
        // unknown command from a null setting.
        return null;
    }

    @Override
    public boolean isStatsEnabled() {
        return AppContext.getInstance().isStatsEnabled();
    }

    @Override
    public String getAppId() {
        return AdUtils.getAppId();
    }

    @Override
    public String getSdkVersion() {
        return AdUtils.getSdkVersion();
    }


    @Override
    public String getStatsUrl() {
        // The URL is built fresh on every call from a fixed path, so it follows whatever base
        // AdUtils uses at that moment.
        return AdUtils.buildUrl("/api/ad/union/sdk/stats/batch/");
    }


    @Override
    public boolean isRealtimeEnabled() {
        return AppContext.getInstance().isRealtimeEnabled();
    }

    @Override
    public boolean isCompressEnabled() {
        return AppContext.getInstance().isCompressEnabled();
    }


    @Override
    public boolean isEncryptEnabled() {
        // Encryption counts as enabled only for type 1. Every other type, including 0, reports
        // false.
        return AppContext.getInstance().getEncryptType() == 1;
    }


    @Override
    public boolean isRetryEnabled() {
        return AppContext.getInstance().isRetryEnabled();
    }

    @Override
    public long getUploadInterval() {
        long time = AppContext.getInstance().getUploadInterval();
        // Negative values and Integer.MAX_VALUE become 5000. A stored 0 passes through unchanged.
        if (time < 0 || time == Integer.MAX_VALUE) {
            time = 5000;
        }
        return time;
    }


    @Override
    public int getBatchSize() {
        int count = AppContext.getInstance().getBatchSize();
        // Here 0 is kept, but -1 or Integer.MAX_VALUE become 10.
        if (count < 0 || count == Integer.MAX_VALUE) {
            count = 10;
        }
        return count;
    }


    @Override
    public int getMaxRetryCount() {
        return AppContext.getInstance().getMaxRetryCount();
    }


    @Override
    public int getMaxCacheCount() {
        int count = AppContext.getInstance().getMaxCacheCount();
        // Unlike the batch size, zero is rejected as well: 0, -5 or Integer.MAX_VALUE all become
        // 100.
        if (count <= 0 || count == Integer.MAX_VALUE) {
            count = 100;
        }
        return count;
    }


    @Override
    public int getSampleRate() {
        return AppContext.getInstance().getSampleRate();
    }


    @Override
    public JSONObject getEventConfig() {
        return AppContext.getInstance().getEventConfig();
    }


    @Override
    public JSONObject getLabelConfig() {
        return AppContext.getInstance().getLabelConfig();
    }


    @Override
    public JSONObject getFilterConfig() {
        return AppContext.getInstance().getFilterConfig();
    }

    @Override
    public long getUploadDelay() {
        return AppContext.getInstance().getUploadDelay();
    }

    @Override
    public JSONObject getSamplingConfig() {
        return AppContext.getInstance().getSamplingConfig();
    }

    @Override
    public boolean isDebugEnabled() {
        return AppContext.getInstance().isDebugEnabled();
    }

    @Override
    public JSONArray getEventList(String str) {
        return AppContext.getInstance().getEventList(str);
    }


    @Override
    public int getMaxBatchCount() {
        return AppContext.getInstance().getMaxBatchCount();
    }

    @Override
    public int getUploadTimeout() {
        return AppContext.getInstance().getUploadTimeout();
    }
}
