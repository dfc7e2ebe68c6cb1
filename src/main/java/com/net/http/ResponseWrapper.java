/*
 * Adapts an engine NetworkResponse to the DownloadResult interface by forwarding each getter to
 * it. Only getJson and getTimings add work: getJson parses the body text as JSON, and getTimings
 * builds a view over the response's timing data.
 */
package com.net.http;

import com.net.api.DownloadResult;
import com.net.api.Timings;
import com.net.core.TimingData;
import com.net.engine.NetworkResponse;
import com.net.meta.ClassMetadata;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 904, 72})
public class ResponseWrapper implements DownloadResult {

    public final NetworkResponse response;

    public ResponseWrapper(NetworkResponse response) {
        this.response = response;
    }

    @Override
    public long getContentLength() {
        return response.getContentLength();
    }

    @Override
    public File getFile() {
        return response.getFile();
    }

    @Override
    public String getUrl() {
        // getUrl and getRequestId return null for a null response; the other getters call the
        // response directly.
        if (response != null)
            return response.getUrl();
        return null;
    }

    @Override
    public Throwable getError() {
        return response.getError();
    }

    @Override
    public String getHeader(String name) {
        return response.getHeaders().get(name);
    }

    @Override
    public String getHeader(String name, String def) {
        // The default is returned only when the key is absent; a key mapped to null still yields
        // null.
        return response.getHeaders().getOrDefault(name, def);
    }

    @Override
    public Map<String, String> getHeaders() {
        return response.getHeaders();
    }

    @Override
    public JSONObject getJson() {
        // Returns null both when the body is missing and when it is not a valid JSON object, so
        // callers cannot tell the two cases apart.
        String data = response.getBodyString();
        if (data == null) return null;
        try {
            return new JSONObject(data);
        } catch (Exception ex) {
            // ignore
        }
        return null;
    }

    @Override
    public byte[] getBody() {
        return response.getBody();
    }

    @Override
    public int getCode() {
        return response.getCode();
    }

    @Override
    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    @Override
    public Timings getTimings() {
        // The timing data is fetched once here, but the returned object reads its fields at each
        // getter call, so later changes to that data show through. Start and end times come from
        // the response itself.
        final TimingData timingData = response.getTimings();
        return new Timings() {
            @Override
            public long getDnsTime() {
                return timingData.dnsTime;
            }

            @Override
            public long getReceiveTime() {
                return timingData.receiveTime;
            }

            @Override
            public long getTotalTime() {
                return timingData.totalTime;
            }

            @Override
            public long getConnectTime() {
                return timingData.connectTime;
            }

            @Override
            public long getSendTime() {
                return timingData.sendTime;
            }

            @Override
            public long getEndTime() {
                return response.getEndTime();
            }

            @Override
            public long getWaitTime() {
                return timingData.waitTime;
            }

            @Override
            public long getSslTime() {
                return timingData.sslTime;
            }

            @Override
            public long getStartTime() {
                return response.getStartTime();
            }
        };
    }

    @Override
    public String getRequestId() {
        if (response != null)
            return response.getRequestId();
        return null;
    }

    @Override
    public String getMessage() {
        return response.getMessage();
    }

    @Override
    public String getBodyString() {
        return response.getBodyString();
    }
}
