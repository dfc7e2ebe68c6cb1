/*
 * Sends one POST request whose connection is pinned to a caller-supplied IP, and wraps the outcome
 * in an HttpResult instead of throwing. apply unpacks a positional SparseArray into the arguments
 * of request. request validates them, builds a fresh client whose DNS maps only the URL's host to
 * that IP, posts the body with the given headers, and reads the whole response before closing it.
 * Failures, from bad arguments to network errors, come back as an unsuccessful result with status
 * 0 and the log id "error".
 */
package com.net.http;

import android.text.TextUtils;
import android.util.SparseArray;

import com.net.api.HttpResult;
import com.net.api.HttpResultWrapper;
import com.net.api.Requester;
import com.net.meta.ClassMetadata;
import com.net.transport.ResponseBody2;
import com.net.transport.RawResponse;
import com.net.transport.Dns;
import com.net.transport.RequestBodies;
import com.net.transport.Client;
import com.net.transport.Request2;
import com.net.transport.MediaType2;

import java.net.InetAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

@ClassMetadata(value = {0, 1, 904, 57})
public class HttpRequester implements Requester, Function {

    @Override
    public HttpResult request(String url, byte[] body, Map<String, String> headers, String contentType, String ip, int timeout) {
        // An empty URL or IP, or a null body, fails early; an empty but non-null body is accepted.
        if (TextUtils.isEmpty(url) || body == null || TextUtils.isEmpty(ip)) {
            if (body != null) {
                String.valueOf(body.length);
            }
            return new HttpResultImpl(false, 0, null, null, "error", new IllegalArgumentException("invalid_args"));
        }
        // The host is taken from the URL so the DNS override below can recognise it; a URL that
        // yields no host is rejected here.
        String urlHost = getHost2(url);
        if (TextUtils.isEmpty(urlHost)) {
            return new HttpResultImpl(false, 0, null, null, "error", new IllegalArgumentException("invalid_url"));
        }
        System.currentTimeMillis();
        // Each call builds a new client, so this timeout and IP mapping do not reach other
        // requests. The one timeout, in milliseconds, bounds connect, read and write separately.
        Client.ClientBuilder builder = new Client.ClientBuilder();
        // Resolve the request's own host to the given IP, everything else through the system resolver
        builder.proxy(Proxy.NO_PROXY).connectTimeout(timeout, TimeUnit.MILLISECONDS).readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS).dns(new Dns() {
            @Override
            public List<InetAddress> lookup(String s) throws UnknownHostException {
                if (TextUtils.equals(urlHost, s)) {
                    List<InetAddress> list = new ArrayList<>();
                    list.add(InetAddress.getByName(ip));
                    return list;
                }
                return Dns.SYSTEM.lookup(s);
            }
        });
        Client client = builder.build();
        Request2.RequestBuilder builder2 = new Request2.RequestBuilder();
        // The content type is parsed as given, and the request is always a POST.
        builder2.url(url).post(RequestBodies.create(MediaType2.parse(contentType), body));
        if (headers != null) {
            Set<Map.Entry<String, String>> entrys = headers.entrySet();
            for (Map.Entry<String, String> entry : entrys) {
                builder2.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request2 request = builder2.build();
        RawResponse response = null;
        try {
            // Any response that arrives counts as success, including 4xx and 5xx, so callers must
            // check the status code.
            response = client.newCall(request).execute();
            byte[] resBody = null;
            ResponseBody2 body2 = response.body();
            if (body2 != null) {
                resBody = body2.bytes();
            }
            // The log id comes from the x-tt-logid response header and falls back to "error" when
            // the header is absent.
            String logId = response.header("x-tt-logid", "error");
            int statusCode = response.code();
            System.currentTimeMillis();
            return new HttpResultImpl(true, statusCode, response.headers(), resBody, logId, null);
        } catch (Throwable th) {
            System.currentTimeMillis();
            th.getMessage();
            return new HttpResultImpl(false, 0, null, null, "error", th);
        } finally {
            // The finally block runs after the result has been built, so the body bytes are
            // already copied out before close. Errors from close are dropped so they cannot
            // replace the result.
            if (response != null) {
                try {
                    response.close();
                } catch (Throwable th2) {
                }
            }
        }
    }

    // Returns "" for an empty or unparsable URL, because URI.create throws on bad syntax and the
    // throw is swallowed. A parsable URL without an authority returns null.
    private static String getHost2(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = "";
        try {
            URI uri = URI.create(url);
            host = uri.getHost();
        } catch (Throwable th) {
        }
        return host;
    }

    @Override
    public Object apply(Object o) {
        // Slot 0 selects the operation, and only 1 is handled. Slots 1 to 6 hold url, body,
        // headers, content type, IP and timeout, in the order request takes them.
        SparseArray args = (SparseArray) o;
        Integer method = (Integer) args.get(0);
        if (method != 1) return null;
        String url = (String) args.get(1);
        byte[] data = (byte[]) args.get(2);
        Map<String, String> headers = (Map<String, String>) args.get(3);
        String contentType = (String) args.get(4);
        String ip = (String) args.get(5);
        int timeout = (int) args.get(6);
        HttpResult result = request(url, data, headers, contentType, ip, timeout);
        // A non-null result is wrapped in HttpResultWrapper before it is handed back.
        return result != null
                ? new HttpResultWrapper(result)
                : result;
    }
}
