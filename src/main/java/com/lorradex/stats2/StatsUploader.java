/*
 * Sends one batch of events as a single stats request. upload puts every event's JSON under
 * stats_list and sends it only when the session is valid. The payload is either gzipped and
 * encrypted, with the protocol version in the x-pglcypher header, or sent as a JSON body built by
 * wrapMessage. The reply becomes a SendResult: code 20000 means success, 60005 sets the quota
 * flag, and exceptions become status 511.
 */
package com.lorradex.stats2;

import android.text.TextUtils;

import com.lorradex.net.CallBuilder;
import com.lorradex.net.DownloadResult;
import com.lorradex.ipc.AppSettings;
import com.lorradex.ipc.ConfigContext;
import com.lorradex.ipc.DeviceInfo;
import com.lorradex.ipc.EncryptionService;
import com.lorradex.event.Event;
import com.lorradex.event.EventSender;
import com.lorradex.event.EventSource;
import com.lorradex.event.Session;
import com.lorradex.monitor.SendResult;
import com.lorradex.util.EventReporter;
import com.lorradex.util.Log2;
import com.lorradex.service.ServiceLocator;
import com.lorradex.upload.UploadResult;
import com.lorradex.annotation.ClassMetadata;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 784, 21})
public class StatsUploader extends DeviceIds {
    public StatsUploader(ConfigContext appInfo, EventSender sessionProvider, AppSettings sendConfig, DeviceInfo networkConfig, EventSource eventSource) {
        super(appInfo, sessionProvider, sendConfig, networkConfig, eventSource);
    }

    @Override
    public UploadResult upload(List<Event> list) {
        // Returns null without any request when the session is missing or invalid.
        JSONObject message = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (Event event : list) {
                array.put(event.toJson());
            }
            message.put("stats_list", array);
        } catch (Exception e) {
            // An event whose JSON fails stops the loop, and stats_list is then not added at all.
            Log2.log("_error", "uploadEvent", e);
        }
        Session session = this.sessionProvider.getSession();
        SendResult result = null;
        if (session != null && session.isValid()) {
            CallBuilder builder= EventReporter.createBuilder(this.sendConfig.getUploadUrl());
            int version = getProtocolVersion();
            byte[] body = this.encryptPayload(message, version);
            JSONObject wrapped;
            // The body is null for version 3, when the encrypt service is not ready, or when
            // encryption failed, so the plaintext-capable wrapMessage path is used.
            if (body == null) {
                wrapped = wrapMessage(message.toString());
                if (wrapped == null) {
                    return null;
                }
                builder.setJsonBody(wrapped);
            } else {
                builder.setBody(this.getContentType(version), body);
                // The header carries the version, for example "4", alongside the encrypted body.
                builder.addHeader("x-pglcypher", String.valueOf(version));
            }
            builder.addHeader("User-Agent", this.networkConfig.getUserAgent(false));

            try {
                DownloadResult httpResult = builder.execute();
                if (httpResult == null) {
                    return new SendResult(false, 0, "error unknown", false, "ignore");
                }
                int code = 0;
                String data = "error unknown";
                boolean success = false;
                boolean quotaExceeded = false;
                // The body is parsed only for an HTTP success with content; a missing code becomes
                // -1, so it is neither success nor quota exceeded.
                if (httpResult.isSuccess() && !TextUtils.isEmpty(httpResult.getBody())) {
                    JSONObject result2 = new JSONObject(httpResult.getBody());
                    code = result2.optInt("code", -1);
                    data = result2.optString("data", "");
                    success = code == 20000;
                    quotaExceeded = code == 60005;
                }
                // On an HTTP success the message holds the server's data field; otherwise it holds
                // the transport error text.
                result = new SendResult(success, httpResult.getCode(), httpResult.isSuccess() ? data : httpResult.getError(), quotaExceeded, "ignore", httpResult.getException());
            } catch (Throwable th) {
                result = new SendResult(false, 511, th.getMessage(), false, "ignore", th);
            }
        }
        return result;
    }

    // Encrypts only for versions above 3 with a ready service; otherwise it returns null so upload
    // falls back. An encryption failure is reported to the session with error_code 3 and the armor
    // load status, and still returns null.
    public byte[] encryptPayload(JSONObject payload, int protocolVersion) {
        byte[] gzipData = this.gzip(payload);
        EncryptionService service = (EncryptionService) ServiceLocator.getService("encrypt_service");
        if (gzipData != null && service != null && service.isReady() && protocolVersion > 3) {
            byte[] encrypted = service.encrypt(gzipData);
            if (encrypted == null) {
                int armorStatus = service.getArmorLoadStatus();
                try {
                    JSONObject exception = new JSONObject();
                    exception.put("error_code", 3);
                    exception.put("cost_time", -1);
                    exception.put("type", "stats");
                    exception.put("armor_load_status", armorStatus);
                    this.sessionProvider.getSession().report(exception);
                } catch (Exception ignored) {
                }
            }
            return encrypted;
        }
        return null;
    }
}
