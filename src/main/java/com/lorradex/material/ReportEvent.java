/*
 * Mutable builder for one report event. Fluent setters fill public fields and return the same
 * instance so calls chain, and extras holds free-form key-value pairs. createNow stamps the
 * current wall-clock time, while create leaves timestamp at -1, and setErrorCode, setSequence and
 * setRequestIndex store their int argument as a decimal string.
 */
package com.lorradex.material;

import android.text.TextUtils;

import com.lorradex.annotation.ClassMetadata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@ClassMetadata({0x0, 0x1, 0x98, 0x39})
public class ReportEvent {
    public String scene; // 场景
    public String mediaType; // 媒体类型
    public String errorCode; // 错误码
    public String errorMessage; // 错误信息
    public String requestId; // 请求id
    public String placement;
    public String network; // 媒体渠道
    public String label;
    public String adUnit; // 广告id
    public int loadCount; // 加载次数
    public String sdkVersion; // sdk 版本
    public String slotId; // 版位ID
    public String eventName; // 事件名称
    public String packageName; // 包名
    public int retryCount; // 重试次数
    // result and statusCode start at -1, so an event that is never given one carries -1 rather
    // than 0.
    public int result = -1; // 结果
    public int statusCode = -1; // 状态码
    public long costTime; // 耗时
    public String sequence; // 序列
    // ConcurrentHashMap allows concurrent putExtra calls but rejects null keys and values.
    public Map<String, Object> extras = new ConcurrentHashMap<>();
    public long timestamp = -1L; // 时间戳
    public long startTime; // 开始时间
    public String requestIndex; // 请求索引
    public String source; // 事件来源

    public static ReportEvent create() {
        return new ReportEvent();
    }

    public static ReportEvent createNow() {
        ReportEvent event = new ReportEvent();
        // Milliseconds since the epoch, from System.currentTimeMillis.
        event.setTimestamp(System.currentTimeMillis());
        return event;
    }

    public ReportEvent setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public ReportEvent setMediaType(String mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public ReportEvent setErrorCode(int code) {
        // Example: setErrorCode(404) stores "404".
        this.errorCode = String.valueOf(code);
        return this;
    }

    public ReportEvent setPlacement(String placement) {
        this.placement = placement;
        return this;
    }

    public ReportEvent setAdUnit(String adUnit) {
        this.adUnit = adUnit;
        return this;
    }

    public ReportEvent setResult(int result) {
        this.result = result;
        return this;
    }

    public ReportEvent setErrorMessage(String message) {
        this.errorMessage = message;
        return this;
    }

    public ReportEvent setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }


    public ReportEvent setNetwork(String network) {
        this.network = network;
        return this;
    }

    public ReportEvent setLoadCount(int loadCount) {
        this.loadCount = loadCount;
        return this;
    }

    public ReportEvent setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public ReportEvent setSlotId(String slotId) {
        this.slotId = slotId;
        return this;
    }

    public ReportEvent setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public ReportEvent setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public ReportEvent setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public ReportEvent setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    public ReportEvent setCostTime(long costTime) {
        this.costTime = costTime;
        return this;
    }

    public ReportEvent setSequence(int sequence) {
        this.sequence = String.valueOf(sequence);
        return this;
    }

    public ReportEvent setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public ReportEvent setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public ReportEvent setRequestIndex(int requestIndex) {
        this.requestIndex = String.valueOf(requestIndex);
        return this;
    }

    public ReportEvent setSource(String source) {
        this.source = source;
        return this;
    }

    public ReportEvent putExtra(String key, Object value) {
        // Null or empty keys and null values are dropped, so they never reach the
        // ConcurrentHashMap, which would throw on a null.
        if (!TextUtils.isEmpty(key) && value != null) {
            extras.put(key, value);
        }
        return this;
    }

    public ReportEvent putAllExtras(Map<String, Object> values) {
        // Entries are copied as given, so the map must hold no null key or value, because
        // ConcurrentHashMap.putAll throws NullPointerException on them.
        if (values != null && values.size() > 0) {
            extras.putAll(values);
        }
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
