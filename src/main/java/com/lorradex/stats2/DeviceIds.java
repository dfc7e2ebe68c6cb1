/*
 * Supports stats upload on the device and network side. It classifies the device from its Android
 * configuration, wraps or gzips payloads, and reads per-path IPv4 host lists from settings. It
 * also sends a body to a chosen IP through the direct_connect service. Per-host retry bookkeeping
 * lives in static maps shared by every instance. shouldRetry filters out successes, non-network
 * errors and blocked hosts, then shouldSend checks counts that recordAttempt raises and snapshots
 * that markAttempt takes, so a host only qualifies after enough recorded attempts.
 */
package com.lorradex.stats2;

import android.content.Context;
import android.text.TextUtils;

import com.lorradex.net.HttpResult;
import com.lorradex.net.Requester;
import com.lorradex.ipc.AppLogIds;
import com.lorradex.ipc.AppSettings;
import com.lorradex.ipc.ConfigContext;
import com.lorradex.ipc.DeviceInfo;
import com.lorradex.ipc.EncryptionService;
import com.lorradex.ipc.MediationSettings;
import com.lorradex.event.Event;
import com.lorradex.event.EventSender;
import com.lorradex.event.EventSource;
import com.lorradex.event.Session;
import com.lorradex.monitor.SendResult;
import com.lorradex.phw.Clock;
import com.lorradex.phw.EventWhitelist;
import com.lorradex.util.DeviceIdUtils;
import com.lorradex.util.EventReporter;
import com.lorradex.util.Log2;
import com.lorradex.service.ServiceLocator;
import com.lorradex.upload.UploadResult;
import com.lorradex.annotation.ClassMetadata;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 784, 39})
public class DeviceIds {
    public static final byte[] EMPTY_BYTES = new byte[0];
    // Attempts per host, raised by recordAttempt and zeroed by blockHost or after a long idle gap;
    // static and concurrent so all instances and threads share one count per host.
    public static final Map<String, AtomicInteger> requestCounts = new ConcurrentHashMap<>();
    // Wall-clock millisecond time of each host's last recorded attempt, compared with
    // getBlockDuration to decide when a count restarts.
    public static final Map<String, Long> lastRequestTime = new ConcurrentHashMap<>();
    // Per-host millisecond deadline written by blockHost; isBlocked removes an entry lazily once
    // the deadline has passed.
    public static final Map<String, Long> blockedUntil = new ConcurrentHashMap<>();
    // Session event index captured by markAttempt; shouldSend measures how many events have
    // happened since.
    public static final Map<String, Integer> snapshotCounts = new ConcurrentHashMap<>();
    // Clock.now() value captured by markAttempt; shouldSend needs at least 5 of those units to
    // have passed since.
    public static final Map<String, Integer> snapshotTimes = new ConcurrentHashMap<>();
    // Volatile so the double-checked lock in getDeviceId sees a fully published value without
    // taking the lock.
    public static volatile String cachedDeviceId;
    public final String cypherHeader = "x-pglcypher";
    public ConfigContext appInfo;
    public EventSender sessionProvider;
    public AppSettings sendConfig;
    public EventSource eventSource;
    public DeviceInfo networkConfig;
    public boolean debugEnabled;
    public MediationSettings mediationSettings;
    public EncryptionService encryptService;
    public AppLogIds embedAppLog;

    public DeviceIds(ConfigContext appInfo, EventSender sessionProvider, AppSettings sendConfig, DeviceInfo networkConfig, EventSource eventSource) {
        this.appInfo = appInfo;
        this.sessionProvider = sessionProvider;
        this.sendConfig = sendConfig;
        this.eventSource = eventSource;
        this.networkConfig = networkConfig;
        // Debug state is read once here, so later changes are not seen by this instance.
        this.debugEnabled = EventReporter.isDebug();
        // Services are looked up once at construction; mediation_settings and embed_applog are
        // scoped to appInfo, while encrypt_service is looked up without it.
        this.mediationSettings = (MediationSettings) ServiceLocator.getService("mediation_settings",appInfo);
        this.encryptService = (EncryptionService) ServiceLocator.getService("encrypt_service");
        this.embedAppLog = (AppLogIds) ServiceLocator.getService("embed_applog", this.appInfo);
    }

    // Returns null here; StatsUploader overrides this with the real send.
    public UploadResult upload(List<Event> list) {
        return null;
    }

    // The TV check runs first, so a TV with a large screen still reports "tv"; a normal screen or
    // any failure gives "android".
    public String getDeviceType(Context context){
        try {
            if (isTv(context)) {
                return "tv";
            }
            if (isLargeScreen(context)) {
                return "android_pad";
            }
        } catch (Throwable ignored) {
        }
        return "android";
    }

    public static boolean isLargeScreen(Context context) {
        try {
            int screenLayout = context.getResources().getConfiguration().screenLayout;
            // Only the size bits are compared, so LARGE and XLARGE pass because XLARGE has the
            // higher value, while SMALL, NORMAL and UNDEFINED fail.
            return (screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK)
                    >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static boolean isTv(Context context){
        try {
            int uiMode = context.getResources().getConfiguration().uiMode;
            int mask = android.content.res.Configuration.UI_MODE_TYPE_MASK;
            // Masking drops the night-mode bits so only the UI mode type is compared.
            int type = uiMode & mask;
            //noinspection SwitchIntDef
            switch (type) {
                case android.content.res.Configuration.UI_MODE_TYPE_TELEVISION: // 电视
                    return true;
            }
        } catch (Throwable t) {
        }
        return false;
    }

    public boolean isSuccess(JSONObject r) {
        if (r != null) {
            try {
                // optString gives "" for a missing key, so an absent message is false rather than
                // an error; the match ignores case, unlike isSuccessResponse.
                if (r.optString("message").equalsIgnoreCase("success"))
                    return true;
            } catch (Throwable ee) {
            }
        }
        return false;
    }
    // Only exact standard densities are mapped; anything else, such as 213 or 400, falls back to
    // "mdpi".
    public static String dpiBucket(int dpi) {
        switch (dpi) {
            case 120:
                return "ldpi";
            case 160:
                return "mdpi";
            case 240:
                return "hdpi";
            case 320:
                return "xhdpi";
            case 480:
                return "xxhdpi";
            case 640:
                return "xxxhdpi";
            default:
                return "mdpi";
        }
    }
    public boolean shouldRetry(String host, SendResult result) {
        // A successful result, missing result or empty host never triggers a retry; after these
        // checks only network errors on unblocked hosts reach shouldSend.
        if (TextUtils.isEmpty(host) || result == null || result.success) {
            return false;
        }
        if (!isNetworkError(result)) {
            return false;
        }
        if (isBlocked(host)) {
            return false;
        }
        return shouldSend(host);
    }

    public int getProtocolVersion() {
        // Version 4 is chosen when csj_settings reports enabled, else 3; the version decides the
        // content type and whether encryptPayload encrypts at all, since it needs more than 3.
        return ((AppSettings) ServiceLocator.getService("csj_settings", this.appInfo)).isEnabled() ? 4 : 3;
    }

    public boolean isEncryptionEnabled() {
        EncryptionService service = (EncryptionService) ServiceLocator.getService("encrypt_service");
        // The encrypt service is looked up again on each call rather than using the field, and
        // must report ready; mediation settings must exist and not be disabled.
        return this.mediationSettings != null && !this.mediationSettings.isDisabled() && service != null && service.isReady();
    }

    public String getContentType(int version) {
        // Version 4 and above send plain octet-stream; version 3 adds the tt-data=a parameter.
        return version >= 4 ? "application/octet-stream" : "application/octet-stream;tt-data=a";
    }

    // 加密成功时 cypher 为 3，否则以明文发送，cypher 为 0
    public static JSONObject wrapMessage(String message) {
        JSONObject wrapped = new JSONObject();
        // Empty or null input returns an empty object with neither message nor cypher.
        if (TextUtils.isEmpty(message)) {
            return wrapped;
        }
        try {
            EncryptionService service = (EncryptionService) ServiceLocator.getService("encrypt_service");
            String encrypted = service != null ? service.encryptString(message) : null;
            if (!TextUtils.isEmpty(encrypted)) {
                wrapped.put("message", encrypted);
                wrapped.put("cypher", 3);
                return wrapped;
            }
            wrapped.put("message", message);
            wrapped.put("cypher", 0);
            return wrapped;
        } catch (Throwable th) {
            // An encryption exception happens before any put, so the object is still empty here
            // and gets the plaintext form.
            try {
                wrapped.put("message", message);
                wrapped.put("cypher", 0);
            } catch (Throwable th2) {
                Log2.log(th2.getMessage());
            }
            return wrapped;
        }
    }

    public boolean isSuccessResponse(JSONObject response) {
        try {
            // Either code 20000 or a message of exactly "success" counts; here the message match
            // is case-sensitive.
            return response != null && ((response.optInt("code") == 20000) || "success".equals(response.optString("message")));
        } catch (Throwable ignored) {
        }
        return false;
    }

    public void reportFailure(String bucket, Throwable error, List<Event> events, String directIp, boolean directSuccess) {
        // Nothing is reported without a session, because the report goes through it.
        if (this.sessionProvider == null || this.sessionProvider.getSession() == null) {
            return;
        }
        JSONObject exception = new JSONObject();
        JSONObject context = new JSONObject();
        try {
            exception.put("type", "exception");
            exception.put("scene", "applog_failed");
            context.put("bucket", bucket);
            if (error != null) {
                // describeError turns, for example, a SocketTimeoutException with message
                // "timeout" into "SocketTimeoutException:timeout".
                context.put("error_msg", this.describeError(error, error.getMessage()));
            }
            if (!TextUtils.isEmpty(directIp)) {
                context.put("direct_ip", directIp);
            }
            context.put("connect_result", directSuccess ? "success" : "failed");
            JSONArray eventDetails = this.buildEvents(events);
            if (eventDetails != null) {
                // The count is of whitelisted events only; for example, 10 events of which 3 are
                // whitelisted give event_count 3.
                context.put("event_count", eventDetails.length());
                context.put("events", eventDetails);
            }
            exception.put("object", context);
            this.sessionProvider.getSession().report(exception);
        } catch (Throwable ignored) {
        }
    }

    // Returns null only for a null or empty list; otherwise it returns an array that may be empty
    // once null, unnamed and non-whitelisted events are skipped. A JSON failure drops just that
    // event.
    private JSONArray buildEvents(List<Event> events) {
        if (events == null || events.isEmpty()) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (Event event : events) {
            if (event == null) {
                continue;
            }
            String name = EventReporter.getEventName(event);
            if (TextUtils.isEmpty(name) || !EventWhitelist.EVENTS.contains(name)) {
                continue;
            }
            try {
                JSONObject item = new JSONObject();
                item.put("event", name);
                // opt accessors turn missing request fields into "" or 0 rather than failing.
                JSONObject requestInfo = EventReporter.getRequestInfo(event.toJson());
                if (requestInfo != null) {
                    item.put("req_id", requestInfo.optString("req_id"));
                    item.put("cid", requestInfo.optString("cid"));
                    item.put("ad_id", requestInfo.optString("ad_id"));
                    item.put("rit", requestInfo.optString("rit"));
                    item.put("ad_slot_type", requestInfo.optInt("ad_slot_type"));
                }
                JSONObject meta = EventReporter.getSessionInfo(event);
                if (meta != null) {
                    item.put("sdk_event_index", meta.optInt("sdk_event_index"));
                    item.put("sdk_session_id", meta.optString("sdk_session_id"));
                }
                array.put(item);
            } catch (Throwable ignored) {
            }
        }
        return array;
    }

    public List<IpAddress> getHosts(String path) {
        if (this.sendConfig == null || TextUtils.isEmpty(path)) {
            return Collections.emptyList();
        }
        JSONArray array = this.sendConfig.getHostsConfig(path);
        if (array == null || array.length() == 0) {
            return Collections.emptyList();
        }
        List<IpAddress> hosts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            IpAddress address = null;
            Object value = array.opt(i);
            if (value instanceof JSONObject) {
                JSONObject obj = (JSONObject) value;
                String ip = obj.optString("ip");
                if (!TextUtils.isEmpty(ip)) {
                    // An explicit family in the config wins over the one guessed from the address.
                    address = new IpAddress(ip, obj.optString("family", this.ipFamily(ip)), obj.optInt("priority", i + 1));
                }
            } else {
                String ip = array.optString(i);
                if (!TextUtils.isEmpty(ip)) {
                    address = new IpAddress(ip, this.ipFamily(ip), i + 1);
                }
            }
            if (address != null) {
                hosts.add(address);
            }
        }
        // The result holds IPv4 entries only, so a list of only IPv6 addresses comes back empty.
        return hosts.isEmpty() ? Collections.emptyList() : this.sortIpv4(hosts);
    }

    // The JSON text is encoded with the platform default charset. Closing the gzip stream in
    // finally writes its trailer, so toByteArray afterwards holds the complete stream.
    public byte[] gzip(JSONObject message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(8192);
        GZIPOutputStream gos = null;
        try {
            gos = new GZIPOutputStream(bos);
            gos.write(message.toString().getBytes());
        } catch (Exception ignored) {
        } finally {
            if (gos != null)
                try {
                    gos.close();
                } catch (IOException e) {
                }
        }
        return bos.toByteArray();
    }

    private String ipFamily(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return "ipv4";
        }
        // Any colon marks IPv6; empty input defaults to ipv4.
        return ip.contains(":") ? "ipv6" : "ipv4";
    }

    private List<IpAddress> sortIpv4(List<IpAddress> addresses) {
        // A missing networkConfig counts as IPv4 allowed; when IPv4 is disabled every entry is
        // dropped.
        boolean allowIpv4 = this.networkConfig == null || this.networkConfig.isIpv4Enabled();
        List<IpAddress> sorted = new ArrayList<IpAddress>();
        for (IpAddress address : addresses) {
            if (address == null || TextUtils.isEmpty(address.ip)) {
                continue;
            }
            if (TextUtils.equals("ipv4", address.family) && allowIpv4) {
                sorted.add(address);
            }
        }
        Collections.sort(sorted, new Comparator<IpAddress>() {
            public int compare(IpAddress a, IpAddress b) {
                // Sorts by ascending priority, so the lowest number is tried first.
                return a.priority - b.priority;
            }
        });
        return sorted;
    }

    // Blocks the host for 300000 ms (five minutes), takes a fresh snapshot, zeroes its count and
    // clears its last time, so the next recordAttempt starts a new window.
    public void blockHost(String host) {
        blockedUntil.put(host, System.currentTimeMillis() + 300000L);
        this.markAttempt(host);
        AtomicInteger counter = requestCounts.get(host);
        if (counter != null) {
            counter.set(0);
        }
        lastRequestTime.remove(host);
    }

    public void recordAttempt(String host) {
        AtomicInteger counter = requestCounts.get(host);
        if (counter == null) {
            counter = new AtomicInteger(0);
            // putIfAbsent makes concurrent first callers share one counter instead of each storing
            // their own.
            AtomicInteger exist = requestCounts.putIfAbsent(host, counter);
            if (exist != null) {
                counter = exist;
            }
        }
        long now = System.currentTimeMillis();
        Long last = lastRequestTime.get(host);
        long blockDuration = this.getBlockDuration();
        // A gap longer than the block duration starts a new count; with the 600000 ms default, an
        // attempt 11 minutes after the last resets to 0 and then becomes 1.
        if (last != null && now - last > blockDuration) {
            counter.set(0);
        }
        int total = counter.incrementAndGet();
        lastRequestTime.put(host, now);
        // The first attempt of each window takes the snapshot, so shouldSend measures its event
        // and time gaps from the start of the window.
        if (total == 1) {
            this.markAttempt(host);
        }
    }

    // Passes only when the host has configured IPs, its count has reached the retry limit (10 by
    // default), a ready session exists, and both the event gap and the time gap since the snapshot
    // are at least 5.
    private boolean shouldSend(String host) {
        if (!this.hasHosts(host)) {
            return false;
        }
        if (this.getRequestCount(host) < this.getRetryLimit()) {
            return false;
        }
        if (this.sessionProvider == null || this.sessionProvider.getSession() == null) {
            return false;
        }
        Session session = this.sessionProvider.getSession();
        if (!session.isReady()) {
            return false;
        }
        // A missing snapshot counts as 0, so the gap becomes the whole session event index.
        int eventGap = session.getEventIndex() - (snapshotCounts.get(host) != null ? snapshotCounts.get(host) : 0);
        if (eventGap < 5) {
            return false;
        }
        int secondsSince = Clock.now() - (snapshotTimes.get(host) != null ? snapshotTimes.get(host) : 0);
        return secondsSince >= 5;
    }

    private void markAttempt(String host) {
        // The event index is stored only when a session exists, but the time is always stored.
        if (this.sessionProvider != null && this.sessionProvider.getSession() != null) {
            snapshotCounts.put(host, this.sessionProvider.getSession().getEventIndex());
        }
        snapshotTimes.put(host, Clock.now());
    }

    public boolean isNetworkError(SendResult result) {
        if (result == null || result.success) {
            return false;
        }
        Throwable error = result.exception;
        // Only unknown-host, socket-timeout and NullPointerException failures count as network
        // errors; any other failure is never retried.
        return error instanceof UnknownHostException || error instanceof SocketTimeoutException || error instanceof NullPointerException;
    }

    private int getRequestCount(String host) {
        AtomicInteger counter = requestCounts.get(host);
        return counter == null ? 0 : counter.get();
    }

    // A missing or non-positive configured value falls back to 600000 ms (ten minutes).
    public long getBlockDuration() {
        if (this.sendConfig != null) {
            long configured = this.sendConfig.getBlockMillis();
            if (configured > 0L) {
                return configured;
            }
        }
        return 600000L;
    }

    private boolean isBlocked(String host) {
        Long until = blockedUntil.get(host);
        if (until == null) {
            return false;
        }
        if (System.currentTimeMillis() < until) {
            return true;
        }
        blockedUntil.remove(host);
        return false;
    }

    // A missing or non-positive configured value falls back to 10 attempts.
    private int getRetryLimit() {
        if (this.sendConfig != null) {
            int configured = this.sendConfig.getMaxRetries();
            if (configured > 0) {
                return configured;
            }
        }
        return 10;
    }

    private boolean hasHosts(String host) {
        // The host string is used as the path key into getHosts.
        return this.sendConfig != null && !TextUtils.isEmpty(host) && !this.getHosts(host).isEmpty();
    }

    // URI.create throws on bad syntax, which gives ""; a URI without a host makes getHost return
    // null, which the isEmpty checks in sendDirect also reject.
    public String getHost3(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        try {
            URI uri = URI.create(path);
            return uri.getHost();
        } catch (Throwable ignored) {
        }
        return "";
    }

    public String describeError(Throwable error, String fallback) {
        if (error == null) {
            // With no error, the fallback is returned, or "" when that is null too.
            return fallback == null ? "" : fallback;
        }
        StringBuilder builder = new StringBuilder(error.getClass().getSimpleName());
        if (!TextUtils.isEmpty(error.getMessage())) {
            builder.append(":").append(error.getMessage());
        }
        return builder.toString();
    }

    // Produces "ip family from address1", skipping empty parts; address must not be null, since
    // its fields are read directly.
    public String describeIp(IpAddress address, String from, String address1) {
        StringBuilder builder = new StringBuilder();
        builder.append(address.ip).append(" ").append(address.family);
        if (!TextUtils.isEmpty(from)) {
            builder.append(" ").append(from);
        }
        if (!TextUtils.isEmpty(address1)) {
            builder.append(" ").append(address1);
        }
        return builder.toString();
    }

    // Returns null for a bad URL, missing body or address, or a missing direct_connect service. It
    // returns a failed result when the service gives no reply, and otherwise wraps the service's
    // reply with the address that was tried.
    public DirectResult sendDirect(String url, byte[] body, Map<String, String> headers, String contentType, IpAddress address) {
        if (TextUtils.isEmpty(url) || body == null || address == null || TextUtils.isEmpty(address.ip)) {
            return null;
        }
        String host = this.getHost3(url);
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        Requester requester = (Requester) ServiceLocator.getService("direct_connect");
        if (requester == null) {
            return null;
        }
        Map<String, String> reqHeaders = this.withUserAgent(headers);
        HttpResult result = requester.send(url, body, reqHeaders, contentType, address.ip, 10000);
        if (result == null) {
            // A null reply becomes a failed result with status "error" and an
            // IllegalStateException, so callers always get an error object here.
            return new DirectResult(false, 0, null, false, null, "error", new IllegalStateException("direct_connect_service_null"), address);
        }
        return new DirectResult(result, address);
    }

    // Copies into a new map so the caller's headers are left untouched; a User-Agent supplied by
    // the caller takes precedence.
    private Map<String, String> withUserAgent(Map<String, String> headers) {
        Map<String, String> merged = new HashMap<>();
        if (headers != null) {
            merged.putAll(headers);
        }
        if (this.networkConfig != null && !merged.containsKey("User-Agent")) {
            merged.put("User-Agent", this.networkConfig.getUserAgent(false));
        }
        return merged;
    }

    @ClassMetadata(value = {0, 1, 784, 241})
    public static final class IpAddress {
        public final String ip;
        public final String family;
        public final int priority;

        public IpAddress(String ip, String family, int priority) {
            this.ip = ip;
            this.family = family;
            this.priority = priority;
        }
    }

    @ClassMetadata(value = {0, 1, 784, 33})
    public static final class DirectResult {
        public final boolean success;
        public final int code;
        public final String body;
        public final boolean compressed;
        public final byte[] bodyBytes;
        public final String status;
        public final Throwable error;
        public final IpAddress address;

        public DirectResult(boolean success, int code, String body, boolean compressed, byte[] bodyBytes, String status, Throwable error, IpAddress address) {
            this.success = success;
            this.code = code;
            this.body = body;
            this.compressed = compressed;
            this.bodyBytes = bodyBytes;
            this.status = status;
            this.error = error;
            this.address = address;
        }

        // A null reply gives a failed result with status "error" and no error object; sendDirect
        // checks for null before calling this constructor.
        public DirectResult(HttpResult result, IpAddress address) {
            if (result == null) {
                this.success = false;
                this.code = 0;
                this.body = null;
                this.compressed = false;
                this.bodyBytes = null;
                this.status = "error";
                this.error = null;
            } else {
                this.success = result.isSuccess();
                this.code = result.getCode();
                this.body = result.getBody();
                this.compressed = result.isCompressed();
                this.bodyBytes = result.getBodyBytes();
                this.status = result.getStatus();
                this.error = result.getError();
            }
            this.address = address;
        }
    }


    // 懒加载并缓存编码后的设备信息
    public static String getDeviceId() {
        // The empty check runs again under the class lock so only one thread builds the value.
        // Empty device info leaves the cache empty, so the next call tries again.
        if (TextUtils.isEmpty(cachedDeviceId)){
            synchronized (DeviceIds.class){
                if (TextUtils.isEmpty(cachedDeviceId)){
                    DeviceInfo deviceInfo= null;
                    deviceInfo = (DeviceInfo) ServiceLocator.getService("device_info_new");
                    String clientData = deviceInfo.getDeviceInfo(null);
                    if (!TextUtils.isEmpty(clientData)) {
                        cachedDeviceId = DeviceIdUtils.encode(clientData);
                    }
                }
            }
        }
        return cachedDeviceId;
    }
}
