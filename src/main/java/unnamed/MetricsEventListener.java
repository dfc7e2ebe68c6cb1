/*
 * Records per-call network timings and sizes by hooking OkHttp's EventListener callbacks and
 * writing each one into the metrics object reached through owner. Most phases stamp a new Date at
 * start or end, byte counts come from the event arguments, and both callEnd and callFailed call
 * finish so the record is closed on success or failure. Every write targets the same
 * owner.metrics, so each field holds the latest event of its kind; hooks with empty bodies record
 * nothing.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class MetricsEventListener extends EventListener {
    public final MetricsHolder owner;

    public MetricsEventListener(MetricsHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void callEnd(Call call) {
        // OkHttp ends each call through exactly one of callEnd or callFailed, so finish runs once
        // per call in either outcome.
        this.owner.metrics.finish();
    }

    @Override
    public final void callFailed(Call call, IOException e) {
        this.owner.metrics.finish();
    }

    @Override
    public final void callStart(Call call) {
    }

    @Override
    public final void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        this.owner.metrics.connectEnd = new Date();
    }

    @Override
    public final void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {
        this.owner.metrics.connectFailed = new Date();
    }

    @Override
    public final void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        this.owner.metrics.connectStart = new Date();
        // The address is kept only when the socket address exists and has resolved to an
        // InetAddress; otherwise remoteAddress and remotePort stay as they were, while
        // connectStart is still stamped.
        if (inetSocketAddress == null || inetSocketAddress.getAddress() == null) {
            return;
        }
        this.owner.metrics.remoteAddress = inetSocketAddress.getAddress().getHostAddress();
        this.owner.metrics.remotePort = inetSocketAddress.getPort();
    }

    @Override
    public final void connectionAcquired(Call call, Connection connection) {
    }

    @Override
    public final void connectionReleased(Call call, Connection connection) {
    }

    @Override
    public final void dnsEnd(Call call, String domainName, List list) {
        this.owner.metrics.dnsEnd = new Date();
    }

    @Override
    public final void dnsStart(Call call, String domainName) {
        this.owner.metrics.dnsStart = new Date();
    }

    @Override
    public final void requestBodyEnd(Call call, long byteCount) {
        this.owner.metrics.requestBodyEnd = new Date();
        this.owner.metrics.requestBodyBytes = byteCount;
    }

    @Override
    public final void requestBodyStart(Call call) {
    }

    @Override
    public final void requestFailed(Call call, IOException e) {
        // A failed request resets the body byte count to zero instead of keeping a count from
        // requestBodyEnd.
        this.owner.metrics.requestBodyBytes = 0L;
    }

    @Override
    public final void requestHeadersEnd(Call call, Request request) {
        // Request header size is the character length of the headers' text form, unlike the
        // response side, which uses byteCount.
        this.owner.metrics.requestHeaderBytes = request.headers().toString().length();
    }

    @Override
    public final void requestHeadersStart(Call call) {
        this.owner.metrics.requestHeadersStart = new Date();
    }

    @Override
    public final void responseBodyEnd(Call call, long byteCount) {
        this.owner.metrics.responseEnd = new Date();
        this.owner.metrics.responseBodyBytes = byteCount;
    }

    @Override
    public final void responseBodyStart(Call call) {
    }

    @Override
    public final void responseFailed(Call call, IOException e) {
        // responseEnd is stamped on both success and failure, so it marks when the response phase
        // stopped either way.
        this.owner.metrics.responseEnd = new Date();
    }

    @Override
    public final void responseHeadersEnd(Call call, Response response) {
        Headers headers = response.headers();
        // A missing or empty header block leaves responseHeaderBytes unchanged.
        if (headers == null || headers.byteCount() <= 0) {
            return;
        }
        this.owner.metrics.responseHeaderBytes = headers.byteCount();
    }

    @Override
    public final void responseHeadersStart(Call call) {
        this.owner.metrics.responseHeadersStart = new Date();
    }

    @Override
    public final void secureConnectEnd(Call call, Handshake handshake) {
        this.owner.metrics.secureConnectEnd = new Date();
    }

    @Override
    public final void secureConnectStart(Call call) {
        this.owner.metrics.secureConnectStart = new Date();
    }
}
