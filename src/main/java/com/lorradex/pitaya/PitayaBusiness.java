/*
 * Base for features backed by a package service looked up as "pitaya_new", with one cached
 * instance per subclass from getInstance. update() checks the config flag, calls prepare, then
 * starts a package query and a package update. A successful update sets the updated flag. A failed
 * one schedules delayed retries on the main handler and reports an event. query() runs the
 * business task only once the feature is enabled and updated, and passes the JSON result through
 * the subclass's parseResult to the caller. The anonymous listeners share state through the
 * volatile fields and the static accessor helpers.
 */
package com.lorradex.pitaya;

import android.text.TextUtils;

import com.app.bridge.BridgeService;
import com.lorradex.hf.Callback2;
import com.lorradex.hf.ListenerStub;
import com.lorradex.hf.PackageUpdateListener;
import com.lorradex.hf.TaskResultCallback;
import com.lorradex.ofd.DebugLog;
import com.lorradex.mr.AppContext;
import com.lorradex.ofd.MainHandler;
import com.lorradex.service.ServiceLocator;
import com.lorradex.gyz.AdRegistry;
import com.lorradex.my.PluginInfo;
import com.lorradex.oh.JsonConverter;
import com.lorradex.zs.ClassMetadata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

@ClassMetadata(data = {0, 1, 833, 23})
public abstract class PitayaBusiness<T> {
    public volatile boolean updated = false;
    public volatile String packageVersion;
    // Holds one instance per concrete subclass, filled lazily by getInstance; the concurrent map
    // lets the fast path read without locking.
    public static final Map<Class<? extends PitayaBusiness>, PitayaBusiness> instances = new ConcurrentHashMap();
    // Stays -1 until the query listener stores the elapsed milliseconds.
    public volatile long queryCostTime = -1;
    public volatile boolean queryResult = false;
    public volatile int retryCount = 0;
    // Holds the pending retry posted on the main handler, so a later success can cancel it and a
    // later failure can reuse it.
    public volatile Runnable retryTask;

    public void prepare() {
    }

    // A null return makes query report failure code -105 instead of success.
    public abstract T parseResult(JSONObject result, ListenerStub packageInfo);

    public abstract String getBusinessName();

    // Names the entry in the ad lab config whose value 1 enables this business.
    public abstract String getKey();

    public void update() {
        if (!isEnabled()) return;
        BridgeService pitayaService = (BridgeService) ServiceLocator.getService("pitaya_new");
        if (pitayaService == null) return;
        // Both listeners measure from this one timestamp, so the query cost and the update
        // duration share a starting point.
        long startTime = System.currentTimeMillis();
        prepare();
        // Records how long the query took and whether it succeeded. The update listener's report
        // reads these values, so they show -1 and false if this listener has not fired by then.
        pitayaService.queryPackage(getBusinessName(), new PackageUpdateListener() {
            @Override
            public void onPackageResult(String businessName, boolean isSuccess, ListenerStub packageInfo, Callback2 error) {
                onUpdateFinished(isSuccess);
                PitayaBusiness.setQueryCostTime(PitayaBusiness.this, System.currentTimeMillis() - startTime);
                PitayaBusiness.setQueryResult(PitayaBusiness.this, isSuccess);
                if (packageInfo != null) {
                    PitayaBusiness.this.packageVersion = packageInfo.getVersion();
                    packageInfo.getVersion();
                }
                if (error != null) {
                    DebugLog.log("PitayaBusiness", "error : " + error.getCode() + " " + error.getSummary());
                }
            }
        });
        pitayaService.updatePackage(getBusinessName(), new PackageUpdateListener() {
            @Override
            public void onPackageResult(String businessName, boolean isSuccess, ListenerStub packageInfo, Callback2 error) {
                if (isSuccess) {
                    if (packageInfo != null) {
                        PitayaBusiness.this.packageVersion = packageInfo.getVersion();
                        packageInfo.getVersion();
                        packageInfo.getDetail();
                    }
                    PitayaBusiness.setUpdated(PitayaBusiness.this, true);
                    // A success cancels any queued retry, so update() is not run again for
                    // nothing.
                    if (PitayaBusiness.getRetryTask(PitayaBusiness.this) != null)
                        MainHandler.get().removeCallbacks(PitayaBusiness.getRetryTask(PitayaBusiness.this));
                    PitayaBusiness.setRetryTask(PitayaBusiness.this, null);
                } else if ((TextUtils.isEmpty(PitayaBusiness.this.packageVersion)) && (PitayaBusiness.getRetryCount(PitayaBusiness.this) < 5)) {
                    Runnable retryItem = PitayaBusiness.getRetryTask(PitayaBusiness.this);
                    // Reusing the existing Runnable after removing it keeps at most one retry
                    // queued.
                    if (retryItem != null)
                        MainHandler.get().removeCallbacks(retryItem);
                    else retryItem = new Runnable() {
                        public void run() {
                            PitayaBusiness.this.update();
                        }
                    };
                    PitayaBusiness.setRetryTask(PitayaBusiness.this, retryItem);
                    PitayaBusiness.incrementRetryCount(PitayaBusiness.this);
                    MainHandler.get().postDelayed(retryItem, PitayaBusiness.getRetryCount(PitayaBusiness.this) * 1000L);
                }
                // onResult runs on both success and failure, before the event is built and
                // reported.
                onResult(isSuccess);
                JSONObject eventData = new JSONObject();
                try {
                    // putOpt leaves out keys whose value is null, so a missing plugin code or
                    // absent fields are simply omitted.
                    eventData.putOpt("duration", System.currentTimeMillis() - startTime);
                    eventData.putOpt("ext_plugin_code", PluginInfo.getPluginCode());
                    eventData.putOpt("success", isSuccess ? 1 : 0);
                    eventData.putOpt("query_cost_time", PitayaBusiness.getQueryCostTime(PitayaBusiness.this));
                    eventData.putOpt("query_result", PitayaBusiness.isQueryResult(PitayaBusiness.this) ? 1 : 0);
                    eventData.putOpt("biz_name", businessName);
                    eventData.putOpt("retry_count", PitayaBusiness.getRetryCount(PitayaBusiness.this));
                    if (packageInfo != null) eventData.putOpt("package_info", JsonConverter.toJson(packageInfo));
                    if (error != null) eventData.putOpt("error", JsonConverter.toJson(error));
                } catch (JSONException e) {
                    DebugLog.log("PitayaBusiness", e.getMessage());
                }
                AdRegistry.getInstance().report(eventData);
            }
        });
    }

    public boolean isEnabled() {
        JSONObject adLabConfig = AppContext.get().getAdLabConfig();
        if (adLabConfig == null) return false;
        try {
            // Any exception thrown during the lookup counts as disabled, the same as a missing key
            // or a value other than 1.
            if (adLabConfig.optInt(getKey(), 0) == 1) return true;
        } catch (Throwable e) {
        }
        return false;
    }

    public void query(PitayaParams param, final PitayaCallback<T> callback) {
        if (!isEnabled()) {
            if (callback != null) callback.onFailure(-101, "settings is not enable", null);
            return;
        }

        // The package must have updated successfully at least once in this process. Otherwise the
        // task is refused with -102.
        if (!isUpdated()) {
            if (callback != null) callback.onFailure(-102, "package is not update", null);
            return;
        }

        BridgeService pitayaService = (BridgeService) ServiceLocator.getService("pitaya_new");
        if (pitayaService == null) {
            if (callback != null) callback.onFailure(-103, "pitaya service is null", null);
            return;
        }
        pitayaService.runTask(getBusinessName(), param != null ? param.toJson() : null, false, -1L, new TaskResultCallback() {
            @Override
            public void onTaskResult(String businessName, boolean isSuccess, long costTime, Callback2 error, JSONObject result, ListenerStub packageInfo) {
                // With no callback the result is dropped and parseResult is never invoked.
                if (callback == null) return;
                if (error != null) {
                    error.getCode();
                    error.getSummary();
                    error.getDomain();
                    error.getSubCode();
                    JSONObject args = new JSONObject();
                    // A JSONException is ignored, so the callback receives whatever keys were
                    // added before it.
                    try {
                        args.put("cost_time", costTime);
                        args.put("business_name", businessName);
                        args.put("error_code", error.getCode());
                        args.put("error_summary", error.getSummary());
                        args.put("error_domain", error.getDomain());
                        args.put("error_sub_code", error.getSubCode());
                        if (packageInfo != null) {
                            args.put("package_version", packageInfo.getVersion());
                            args.put("package_deployment", packageInfo.getDeployment());
                            args.put("package_name", packageInfo.getName());
                            args.put("package_extra", packageInfo.getExtra());
                        }
                    } catch (JSONException e) {
                    }
                    // Any non-null error takes this path even if isSuccess is true, and result is
                    // not parsed.
                    callback.onFailure(-104, "error not null", args);
                    return;
                }
                T t = parseResult(result, packageInfo);
                if (t != null) callback.onSuccess(t, costTime);
                else callback.onFailure(-105, "business return is null", null);
            }
        });
    }

    public boolean isUpdated() {
        return this.updated;
    }

    public void onUpdateFinished(boolean isSuccess) {
    }

    public void onResult(boolean isSuccess) {
    }

    public String getPackageVersion() {
        return this.packageVersion;
    }

    // These static helpers return the value they store, so they can be used inside expressions
    // from the anonymous listeners.
    public static boolean setUpdated(PitayaBusiness business, boolean value) {
        business.updated = value;
        return value;
    }


    public static long setQueryCostTime(PitayaBusiness business, long value) {
        business.queryCostTime = value;
        return value;
    }

    public static boolean setQueryResult(PitayaBusiness business, boolean value) {
        business.queryResult = value;
        return value;
    }

    // Post-increment returns the old value: a count of 2 returns 2 and leaves 3. That is why the
    // caller reads getRetryCount afterwards for the delay.
    public static int incrementRetryCount(PitayaBusiness business) {
        return business.retryCount++;
    }

    public static long getQueryCostTime(PitayaBusiness business) {
        return business.queryCostTime;
    }

    public static boolean isQueryResult(PitayaBusiness business) {
        return business.queryResult;
    }

    public static int getRetryCount(PitayaBusiness business) {
        return business.retryCount;
    }


    public static Runnable getRetryTask(PitayaBusiness business) {
        return business.retryTask;
    }

    public static Runnable setRetryTask(PitayaBusiness business, Runnable task) {
        business.retryTask = task;
        return task;
    }

    // Double-checked creation: an unlocked map read first, then a recheck under a lock on the
    // Class object, so concurrent callers for one subclass build at most one instance.
    public static <T extends PitayaBusiness> T getInstance(Class<T> clazz) {
        if (clazz == null) return null;
        PitayaBusiness obj;
        obj = instances.get(clazz);
        if (obj != null) return clazz.cast(obj);
        synchronized (clazz) {
            obj = instances.get(clazz);
            if (obj == null) try {
                // Needs an accessible no-argument constructor. On failure the error is logged,
                // nothing is cached and null is returned, so a later call tries again.
                obj = clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                instances.put(clazz, obj);
            } catch (ReflectiveOperationException e) {
                DebugLog.log("PitayaBusiness", e.getMessage());
            }
        }
        return clazz.cast(obj);
    }
}
