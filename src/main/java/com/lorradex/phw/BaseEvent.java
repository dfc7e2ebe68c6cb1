/*
 * Shared base for log events: it holds a local id, creation and update times, a state, a category,
 * and the config and sender attached through bind. getEventJson builds the JSON once through the
 * subclass's buildJson, passing the category, and caches it. toJsonString wraps that JSON with the
 * id and log type. Static helpers turn the device network type into a name or a connection code.
 */
package com.lorradex.phw;

import android.text.TextUtils;

import com.lorradex.ipc.ConfigContext;
import com.lorradex.ipc.DeviceInfo;
import com.lorradex.service.ServiceLocator;
import com.lorradex.lg.Event;
import com.lorradex.lg.EventSender;
import com.lorradex.zs.ClassMetadata;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 1012, 72})
public abstract class BaseEvent implements Event {

    // Volatile so the unlocked check in getEventJson sees a fully built object.
    public volatile JSONObject eventJson;

    public long createTime;

    public long updateTime;

    public String category;

    public int state;

    public ConfigContext appConfig;

    public String localId;

    public EventSender session;

    public abstract JSONObject buildJson(String extraInfo);

    public BaseEvent(String localId, JSONObject json) {
        // A null or empty id is replaced by a random UUID, so each event starts with a non-empty
        // id.
        this.localId = TextUtils.isEmpty(localId) ? UUID.randomUUID().toString() : localId;
        this.eventJson = json;
        this.createTime = System.currentTimeMillis();
    }

    @Override // com.lorradex.lg.Event
    public String getLocalId() {
        return this.localId;
    }

    @Override // com.lorradex.lg.Event
    public void setUpdateTime(long timeStamp) {
        this.updateTime = timeStamp;
    }

    @Override // com.lorradex.lg.Event
    public long getUpdateTime() {
        return this.updateTime;
    }

    // Copies every key of first into second, so first wins on clashes. A null second becomes a new
    // object, and a null first leaves second as it is. A failing key stops the copy partway.
    // second is changed in place and returned.
    public JSONObject mergeJson(JSONObject first, JSONObject second) {
        if (second == null) {
            second = new JSONObject();
        }
        if (first != null) {
            try {
                Iterator<String> keys = first.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    second.put(key, first.get(key));
                }
            } catch (Exception e) {
            }
        }
        return second;
    }

    public void bind(ConfigContext config, EventSender sender) {
        this.appConfig = config;
        this.session = sender;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return this.category;
    }

    @Override // com.lorradex.lg.Event
    public JSONObject getEventJson() {
        if (this.eventJson == null) {
            // The lock is on the class, so builds for all events run one at a time. A null result
            // from buildJson is not cached and is retried on the next call.
            synchronized (BaseEvent.class) {
                if (this.eventJson == null) {
                    String cat = getCategory();
                    this.eventJson = buildJson(cat);
                }
            }
        }
        return this.eventJson;
    }

    @Override // com.lorradex.lg.Event
    public void setState(int state) {
        this.state = state;
    }

    @Override // com.lorradex.lg.Event
    public int getState() {
        return this.state;
    }

    @Override // com.lorradex.lg.Event
    public String toJsonString() {
        // Only a cleared id reaches this branch, since the constructor always sets one.
        if (TextUtils.isEmpty(this.localId)) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("localId", this.localId);
            json.put("event", getEventJson());
            json.put("type", getLogType());
        } catch (Throwable th) {
        }
        return json.toString();
    }

    @Override // com.lorradex.lg.Event
    public long getCreateTime() {
        return this.createTime;
    }

    public static String getNetworkType() {
        DeviceInfo deviceInfo = (DeviceInfo) ServiceLocator.getService("device_info_new");
        int networkType = deviceInfo.queryNetworkType(60000L);
        // Type 0 becomes "unknown"; every other type is named by toNetworkName.
        return networkType != 0 ? toNetworkName(networkType) : "unknown";
    }

    public static String toNetworkName(int networkType) {
        // Codes 2 to 6 map to 2g, 3g, wifi, 4g and 5g; any other code, 1 included, is "mobile".
        if (networkType != 2) {
            if (networkType != 3) {
                if (networkType != 4) {
                    if (networkType != 5) {
                        return networkType != 6 ? "mobile" : "5g";
                    }
                    return "4g";
                }
                return "wifi";
            }
            return "3g";
        }
        return "2g";
    }

    // Maps the device network type to the connection type code sent with events.
    public int getConnectionType() {
        DeviceInfo deviceInfo = (DeviceInfo) ServiceLocator.getService("device_info_new");
        int networkType = deviceInfo.queryNetworkType(60000L);
        // Types 1, 4 and 5 become 0, 1 and 4, so wifi (4) is sent as 1; 6 and every other type
        // pass through unchanged, so 3 stays 3.
        if (networkType == 1) {
            return 0;
        }
        if (networkType == 4) {
            return 1;
        }
        if (networkType != 5) {
            return networkType != 6 ? networkType : 6;
        }
        return 4;
    }
}
