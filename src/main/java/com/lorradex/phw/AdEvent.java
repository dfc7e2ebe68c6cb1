/*
 * Builds ad log events as JSON records. One constructor starts a fresh event with the next global
 * stats index and a timestamp in seconds; the other restores a stored event from its JSON.
 * buildJson, reached through the lazy getEventJson of the base class, assembles the record from
 * the bound config and the event source. It lets an optional interceptor supply extra fields and
 * folds them, with any event_extra, into one serialized event_extra string. Every event reports
 * log type 1 and report type 3.
 */
package com.lorradex.phw;

import android.os.Build;
import android.text.TextUtils;

import com.lorradex.gev.DeviceIds;
import com.lorradex.ipc.AppLogIds;
import com.lorradex.ipc.DeviceInfo;
import com.lorradex.service.ServiceLocator;
import com.lorradex.krn.EventInterceptor;
import com.lorradex.lg.EventSender;
import com.lorradex.lg.EventSource;
import com.lorradex.vdf.AdLogSession;
import com.lorradex.zs.ClassMetadata;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 1012, 218})
public class AdEvent extends BaseEvent {
    public EventSource source;
    public long statsIndex;
    public String type;
    public long timestamp;
    public EventInterceptor interceptor;
    public JSONObject extraJson;

    public AdEvent(String type, EventSource source) {
        super(null, null);
        this.type = type;
        this.source = source;
        // Each new event takes the next value of the shared counter, later written into
        // event_extra as stats_index.
        this.statsIndex = StatsCounter.sStatsEventIndex.incrementAndGet();
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    // Restores type, timestamp and stats_index from stored JSON; a missing or unparsable
    // event_extra leaves extraJson null and statsIndex 0. The source stays null, so buildJson
    // hands back the stored JSON unchanged.
    public AdEvent(String localId, JSONObject json) {
        super(localId, json);
        if (json != null) {
            this.type = json.optString("type");
            this.timestamp = json.optLong("timestamp");
            String extra = json.optString("event_extra");
            try {
                this.extraJson = new JSONObject(extra);
                this.statsIndex = this.extraJson.optLong("stats_index");
            } catch (Exception e) {
            }
        }
    }

    public void setInterceptor(EventInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override // com.lorradex.phw.BaseEvent
    public JSONObject buildJson(String cat) {
        // Restored events have no source and unbound events have no config, so the existing JSON,
        // possibly null, is returned instead of a rebuild.
        if (this.source == null || this.appConfig == null) {
            return this.eventJson;
        }
        JSONObject json = new JSONObject();
        try {
            json.putOpt("type", this.type);
            // json is new at this point, so optInt finds no key and this always writes 0.
            json.putOpt("error_code", Integer.valueOf(json.optInt("error_code")));
            json.putOpt("ad_sdk_version", this.appConfig.getSdkVersion());
            json.putOpt("app_version", this.appConfig.getAppVersion());
            json.putOpt("timestamp", Long.valueOf(this.timestamp));
            json.putOpt("appid", this.appConfig.getAppId());
            json.putOpt("is_plugin", this.appConfig.isPlugin());
            json.putOpt("os_api", Integer.valueOf(Build.VERSION.SDK_INT));
            json.putOpt("conn_type", Integer.valueOf(getConnectionType()));
            json.putOpt("device_info", buildDeviceInfo());
            // Any failure while reading the plugin version only leaves that key out.
            try {
                EventSender sender = this.source.getSender();
                json.putOpt("plugin_version", sender.getConfig().getPluginVersion());
            } catch (Exception e) {
            }
            EventInterceptor interceptor = this.interceptor;
            if (interceptor != null) {
                // The interceptor's result replaces extraJson before the merge below.
                this.extraJson = interceptor.intercept(json);
            }
            // event_extra is present here only if the interceptor wrote it into json.
            String extra = json.optString("event_extra");
            JSONObject extraJsonTotal = null;
            if (!TextUtils.isEmpty(extra)) {
                extraJsonTotal = new JSONObject(extra);
            }
            // Keys from that event_extra are copied over extraJson and win on clashes; if both are
            // null the result is an empty object.
            this.extraJson = mergeJson(extraJsonTotal, this.extraJson);
            this.extraJson.putOpt("stats_index", Long.valueOf(this.statsIndex));
            AdLogSession adLogSession = (AdLogSession) ServiceLocator.getServiceFor("ad_log", this.appConfig);
            this.extraJson.putOpt("sdk_session_id", adLogSession.getSessionId());
            this.extraJson.putOpt("csj_type", this.appConfig.isCsjType() ? 1 : 0);
            this.extraJson.putOpt("create_ts", Long.valueOf(System.currentTimeMillis()));
            json.putOpt("event_extra", this.extraJson.toString());
        } catch (Exception e2) {
        }
        return json;
    }

    @Override // com.lorradex.lg.Event
    public byte getLogType() {
        return (byte) 1;
    }

    @Override // com.lorradex.lg.Event
    public byte getReportType() {
        return (byte) 3;
    }

    @Override // com.lorradex.lg.Event
    public String getType() {
        return this.type;
    }

    @Override // com.lorradex.lg.Event
    public long getStatsIndex() {
        return this.statsIndex;
    }

    // Collects device identifiers. Under the "privacy" policy the value from DeviceIds.getImeiMd5
    // is sent as imei_md5 in place of the raw IMEI. Any exception stops the filling, so later keys
    // are missing.
    private JSONObject buildDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        DeviceInfo device = this.source.getDeviceInfo();
        EventSender eventSender = this.source.getSender();
        try {
            deviceInfo.put("os", 1);
            if (TextUtils.equals(eventSender.getConfig().getPolicy(), "privacy")) {
                deviceInfo.put("imei_md5", DeviceIds.getImeiMd5());
            } else {
                deviceInfo.put("imei", device.getImei((Boolean) null));
            }
            AppLogIds appLogIds = (AppLogIds) ServiceLocator.getService("embed_applog");
            deviceInfo.put("oaid", appLogIds.getOaid(false));
            deviceInfo.put("model", device.getModel());
            deviceInfo.put("android_id", device.getAndroidId());
            deviceInfo.put("vendor", Build.MANUFACTURER);
            deviceInfo.put("package_name", this.appConfig.getPackageName());
            deviceInfo.put("ua", device.getUserAgent(false));
            deviceInfo.put("applog_did", appLogIds.getDeviceId());
            DeviceInfo deviceInfo2 = (DeviceInfo) ServiceLocator.getService("device_info_new");
            // Only the first reported address is sent; an empty array throws, which drops ip and
            // nothing after it.
            String ip = deviceInfo2.getIpAddresses(false)[0];
            deviceInfo.put("ip", ip);
        } catch (Exception e) {
        }
        return deviceInfo;
    }
}
