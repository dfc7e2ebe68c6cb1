/*
 * Serves SDK configuration and environment values through ConfigContext and a numeric-opcode
 * dispatcher. Configuration arrives as a raw SparseArray through applyConfig or restoreConfig, and
 * ensureConfig wraps it in an SdkConfig when first needed. Each config-backed getter returns a
 * fixed default while no raw config exists: false, 0, an empty string, or an empty array or map.
 * The analytics and device adapters and the channel are also built on demand and kept in fields.
 * snapshotConfig and restoreConfig carry the raw config and channel under indexes 1 and 2.
 */
package com.lorradex.service;

import android.text.TextUtils;
import android.util.SparseArray;

import com.lorradex.ad.AdUtils;
import com.lorradex.adapter.AnalyticsAdapter;
import com.lorradex.adapter.AnalyticsAdapterWrapper;
import com.lorradex.adapter.DeviceAdapter;
import com.lorradex.adapter.DeviceAdapterWrapper;
import com.lorradex.analytics.AnalyticsClient;
import com.lorradex.bridge.AnalyticsAdapterImpl;
import com.lorradex.bridge.DeviceAdapterImpl;
import com.lorradex.build.BuildInfo;
import com.lorradex.common.Defaults;
import com.lorradex.config.SdkConfig;
import com.lorradex.device.DeviceProvider;
import com.lorradex.env.EnvInfo;
import com.lorradex.ipc.ConfigContext;
import com.lorradex.lifecycle.ActivityTracker;
import com.lorradex.meta.ClassMetadata;

import java.util.Collections;
import java.util.Map;
import java.util.function.Function;

@ClassMetadata(value = {0, 1, 683, 57})
public class SdkProxy implements ConfigContext, Function {
    public String mAppId;

    public volatile SparseArray rawConfig;

    // Derived from rawConfig. restoreConfig clears it so it is rebuilt later, while applyConfig
    // rebuilds it immediately.
    public volatile SdkConfig configCache;

    // Null until getChannel resolves it or restoreConfig sets it. Once set, it is returned without
    // consulting the config.
    public String channel;

    public AnalyticsAdapter analyticsAdapter;

    public DeviceAdapter deviceAdapter;

    // A null or empty appId is replaced with the one ActivityTracker reports.
    public SdkProxy(String appId) {
        mAppId = appId;
        if (android.text.TextUtils.isEmpty(mAppId)) {
            mAppId = ActivityTracker.getInstance().getAppId();
        }
    }

    private SdkConfig ensureConfig() {
        // Builds the wrapper only once a raw config exists. Otherwise it returns null, the case
        // each caller checks before using the config.
        if (configCache == null && rawConfig != null) {
            configCache = new SdkConfig(rawConfig);
        }
        return configCache;
    }

    private void initAnalytics() {
        SdkConfig config = ensureConfig();
        if (config != null) {
            AnalyticsClient analytics = config.getAnalyticsClient();
            // With no config or no analytics client, the field keeps its previous value, which may
            // be null.
            if (analytics != null) {
                analyticsAdapter = new AnalyticsAdapterImpl(analytics);
            }
        }
    }

    private void initDevice() {
        // The device adapter comes from ActivityTracker, not from the config, so it can exist
        // before any config is applied.
        DeviceProvider device = ActivityTracker.getInstance().getDeviceProvider();
        if (device == null) {
            return;
        }
        deviceAdapter = new DeviceAdapterImpl(device);
    }

    @Override
    public Object apply(Object obj) {
        SparseArray array = (SparseArray) obj;
        // Index 0 holds the opcode and index 1 the single argument where one is needed; for
        // example {0:4, 1:"k"} returns getExtra("k"). Opcode 1 and any unlisted value return null.
        int op = ((Integer) array.get(0));
        switch (op) {
            case -3:
                restoreConfig((SparseArray) array.get(1));
                return null;
            case -2:
                return snapshotConfig();
            case 2:
                return getAppId();
            case 3:
                return isEnabled();
            case 4:
                return getExtra((String) array.get(1));
            case 5:
                return getChannel();
            case 6:
                return isDebugMode();
            case 7:
                return getAppName();
            case 8:
                return getAppVersion();
            case 9:
                return getVersionCode();
            case 10:
                return isTestEnv();
            case 11:
                return isMultiProcess();
            case 12:
                return getSupportedTypes();
            case 13:
                // The adapter is wrapped before it is returned, and a null adapter yields null
                // rather than an empty wrapper.
                DeviceAdapter deviceAdapter = getDeviceAdapter();
                if (deviceAdapter == null) {
                    return null;
                }
                return new DeviceAdapterWrapper(deviceAdapter);
            case 14:
                return getRetryCount();
            case 15:
                return getLogLevel();
            case 16:
                return getThreadCount();
            case 17:
                AnalyticsAdapter analyticsAdapter = getAnalyticsAdapter();
                if (analyticsAdapter == null) {
                    return null;
                }
                return new AnalyticsAdapterWrapper(analyticsAdapter);
            case 18:
                return isAutoInit();
            case 19:
                return getExtras();
            case 20:
                applyConfig((SparseArray) array.get(1));
                return null;
            case 21:
                return getDeviceId();
            case 22:
                return getAdId();
            case 23:
                return getAdVendor();
            case 24:
                return getSdkVersion();
            case 25:
                return isDebugBuild();
            case 26:
                return getAndroidId();
            case 27:
                return getValue((String) array.get(1));
        }
        return null;
    }

    @Override
    public boolean isDebugBuild() {
        return BuildInfo.isDebugBuild();
    }

    @Override
    public boolean isEnabled() {
        return Defaults.getInstance().isEnabled();
    }

    @Override
    public String getAppId() {
        return mAppId;
    }

    @Override
    public boolean isDebugMode() {
        SdkConfig config = ensureConfig();
        if (config == null) {
            return false;
        }
        return config.isDebugMode();
    }

    @Override
    public String getAppName() {
        SdkConfig config = ensureConfig();
        if (config == null) {
            return "";
        }
        return config.getAppName();
    }

    @Override
    public String getAppVersion() {
        SdkConfig config = ensureConfig();
        if (config == null) {
            return "";
        }
        return config.getAppVersion();
    }

    @Override
    public int getVersionCode() {
        SdkConfig config = ensureConfig();
        if (config == null) {
            return 0;
        }
        return config.getVersionCode();
    }

    @Override
    public boolean isTestEnv() {
        SdkConfig config = ensureConfig();
        if (config == null) {
            return false;
        }
        return config.isTestEnv();
    }

    @Override
    public boolean isMultiProcess() {
        SdkConfig config = ensureConfig();
        if (config == null) {
            return false;
        }
        return config.isMultiProcess();
    }

    @Override
    public int[] getSupportedTypes() {
        SdkConfig config = ensureConfig();
        if (config == null) {
            return new int[0];
        }
        return config.getSupportedTypes();
    }

    @Override
    public AnalyticsAdapter getAnalyticsAdapter() {
        AnalyticsAdapter analyticsAdapter = this.analyticsAdapter;
        if (analyticsAdapter != null) {
            return analyticsAdapter;
        }
        // While the config provides no analytics client, every call retries the build and may
        // still return null.
        initAnalytics();
        return this.analyticsAdapter;
    }

    @Override
    public DeviceAdapter getDeviceAdapter() {
        DeviceAdapter deviceAdapter = this.deviceAdapter;
        if (deviceAdapter != null) {
            return deviceAdapter;
        }
        // Retried on every call until ActivityTracker supplies a device provider.
        initDevice();
        return this.deviceAdapter;
    }

    @Override
    public int getRetryCount() {
        SdkConfig config = ensureConfig();
        if (config == null) {
            return 0;
        }
        return config.getRetryCount();
    }

    @Override
    public int getLogLevel() {
        SdkConfig config = ensureConfig();
        if (config == null) {
            return 0;
        }
        return config.getLogLevel();
    }

    @Override
    public int getThreadCount() {
        SdkConfig config = ensureConfig();
        if (config == null) {
            return 0;
        }
        return config.getThreadCount();
    }

    @Override
    public boolean isAutoInit() {
        SdkConfig config = ensureConfig();
        if (config == null) {
            return false;
        }
        return config.isAutoInit();
    }

    @Override
    public String getChannel() {
        String channel = this.channel;
        if (channel != null) {
            return channel;
        }
        // With no config, "" is returned and nothing is cached, so a later call retries once a
        // config arrives. If the config gives an empty channel, the EnvInfo default is used and
        // cached, so later calls skip the config.
        SdkConfig config = ensureConfig();
        if (config == null) {
            return "";
        }
        this.channel = config.getChannel();
        if (TextUtils.isEmpty(this.channel)) {
            this.channel = EnvInfo.getDefaultChannel();
        }
        return this.channel;
    }

    @Override
    public Map<String, Object> getExtras() {
        SdkConfig config = ensureConfig();
        if (config == null) {
            // Collections.emptyMap is immutable, so callers must not write into the result.
            return Collections.emptyMap();
        }
        return config.getExtras();
    }

    @Override
    public String getDeviceId() {
        return EnvInfo.getDeviceId();
    }

    @Override
    public String getAdId() {
        return AdUtils.getAdId();
    }

    @Override
    public String getAdVendor() {
        return AdUtils.getAdVendor();
    }

    @Override
    public String getSdkVersion() {
        return BuildInfo.sdkVersion;
    }

    @Override
    public String getAndroidId() {
        return EnvInfo.getAndroidId();
    }

    public void restoreConfig(SparseArray<Object> sparseArray) {
        // Index 1 replaces the raw config and clears configCache so the next getter rebuilds from
        // it. The adapters are left as they were. Index 2 replaces the channel, and an absent
        // index leaves its field untouched.
        Object obj = sparseArray.get(1);
        if (obj != null) {
            rawConfig = (SparseArray) obj;
            configCache = null;
        }
        Object obj2 = sparseArray.get(2);
        if (obj2 != null) {
            channel = (String) obj2;
        }
    }

    public SparseArray snapshotConfig() {
        SparseArray<Object> sparseArray = new SparseArray<>();
        // Both values are stored by reference, and a null channel simply leaves index 2 empty on
        // restore.
        sparseArray.put(1, (Object) rawConfig);
        sparseArray.put(2, channel);
        return sparseArray;
    }

    @Override
    public void applyConfig(SparseArray sparseArray) {
        // This is an identity check: passing the same array object again does nothing, but a new
        // array with equal contents rebuilds everything.
        if (rawConfig == sparseArray) {
            return;
        }
        rawConfig = sparseArray;
        // The wrapper is built at once and both adapters are rebuilt. If the new config lacks an
        // analytics client, or ActivityTracker has no device provider, the old adapter stays.
        configCache = new SdkConfig(sparseArray);
        initAnalytics();
        initDevice();
    }

    @Override
    public Object getExtra(String str) {
        SdkConfig config = ensureConfig();
        if (config == null) {
            return null;
        }
        Map<String, Object> extras = config.getExtras();
        // A missing config, missing extras and a missing key all give null.
        if (extras == null) {
            return null;
        }
        return extras.get(str);
    }

    public <T> T getValue(String str) {
        // The proxy passes itself to ServiceLocator. T is inferred at the call site, and through
        // opcode 27 the result comes back as a plain Object.
        return ServiceLocator.getService(str, this);
    }
}
