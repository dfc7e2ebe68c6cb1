/*
 * Handles one upload response. It first records the resolved DNS records in the client's metrics.
 * Depending on where the last record came from, it may clear the cached addresses for the
 * request's host. It then either retries through client.nextRequest and client.send, or finishes
 * the attempt. Finishing ends the metrics, clears currentAttempt and calls the callback. The
 * shared bodyHolder's body is cleared on every path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class ResponseRetryHandler  {
    public final RequestClient client;
    public final ResponseChecker credentials;
    public final ResponseCallback callback;
    public final String bucket;

    public final BodyHolder bodyHolder;
    public final String region;
    public final HashMap headers;
    public final ProgressListener listener;
    public final UploadRequest request;
    public final boolean forceRetry;

    public ResponseRetryHandler(RequestClient client, UploadRequest request, ResponseChecker credentials, String bucket, boolean forceRetry, BodyHolder bodyHolder, HashMap headers, String region, ProgressListener listener, ResponseCallback callback) {
        this.client = client;
        this.request = request;
        this.credentials = credentials;
        this.bucket = bucket;
        this.forceRetry = forceRetry;
        this.bodyHolder = bodyHolder;
        this.headers = headers;
        this.region = region;
        this.listener = listener;
        this.callback = callback;
    }

    public final void handleResponse(ResponseInfo result, ArrayList list, JSONObject token) {
        boolean shouldRetry = false;
        ResponseCallback callback = this.callback;
        BodyHolder bodyHolder = this.bodyHolder;
        RequestClient client = this.client;
        ((RequestMetrics) client.metrics).addDnsRecords(list);
        // Retry when the last resolved address came from a custom, DoH or dnspod source and is trusted
        if (list != null) {
            if (list.size() > 0) {
                boolean dnsOrigin = false;
                boolean ipOrigin = false;
                DnsRecord tail = (DnsRecord) CommonUtils.getFromEnd(1, list);
                if (tail.dnsSource != null && tail.dnsSource.contains("customized")) {
                    dnsOrigin = true;
                } else if (tail.dnsSource != null && tail.dnsSource.contains("doh")) {
                    dnsOrigin = true;
                } else if (tail.dnsSource != null && tail.dnsSource.contains("dnspod")) {
                    dnsOrigin = true;
                }

                // A "forsure" IP source always asks for a retry, while "maybe" asks for one only
                // when the DNS source matched. For example, doh with maybe retries, and a system
                // source with maybe does not.
                if (tail.ipSource != null && tail.ipSource.contains("forsure")) {
                    ipOrigin = true;
                } else if (tail.ipSource != null && tail.ipSource.contains("maybe")) {
                    ipOrigin = dnsOrigin;
                }

                shouldRetry = ipOrigin;
            }
        }

        if (shouldRetry) {
            CustomDns customDns = (CustomDns) client.customDns;
            String bucketName = (String) this.request.host;
            // With a null host no cache is touched.
            if (bucketName == null) {
                customDns.getClass();
            } else {
                // Each matching cache entry is kept, but its addresses are set to null while
                // holding the entry's own lock; both caches are checked independently.
                if (customDns.primaryCache != null && customDns.primaryCache.get(bucketName) != null) {
                    DnsCacheEntry entry = (DnsCacheEntry) customDns.primaryCache.get(bucketName);
                    if (entry != null) {
                        synchronized (entry) {
                            entry.addresses = null;
                        }
                    }
                }
                if (customDns.secondaryCache != null && customDns.secondaryCache.get(bucketName) != null) {
                    DnsCacheEntry entry = (DnsCacheEntry) customDns.secondaryCache.get(bucketName);
                    if (entry != null) {
                        synchronized (entry) {
                            entry.addresses = null;
                        }
                    }
                }
            }
        }


        String msg;


        // Leaving this block leads to the retry path. That happens when the checker accepts the
        // response and a host switch is requested, the acceleration message appears, or the status
        // counts as retriable.
        retryCheck: {
            if (credentials.check(result, token)) {
                ((ClientConfig) this.client.config).getClass();
                if (result.shouldSwitchHost()) {
                    break retryCheck;
                }
                msg = result.message;
                if (msg != null && msg.contains("transfer acceleration is not configured on this bucket")) {
                    break retryCheck;
                }
                int statusCode = result.statusCode;
                // Example: 502 and -1 count as retriable, while 404, 579 and -500 do not, and -2
                // and 100 never do.
                if (statusCode != -2 && (statusCode != 100 && (statusCode <= 300 || statusCode >= 500 || statusCode == 406)
                        && statusCode != 501 && statusCode != 573 && statusCode != 579 && statusCode != 608
                        && statusCode != 612 && statusCode != 614 && statusCode != 616 && statusCode != 619
                        && statusCode != 630 && statusCode != 631 && statusCode != 640 && statusCode != 701
                        && (statusCode >= -1 || statusCode <= -1000))) {
                    break retryCheck;
                }
            }
            // A response that the checker rejects or that is not retriable still goes on to retry
            // when the DNS step asked for one.
            if (!shouldRetry) {
                bodyHolder.body = null;
                ((RequestMetrics) this.client.metrics).end();
                client.currentAttempt = null;
                callback.onComplete(result, (RequestMetrics) this.client.metrics, token);
                return;
            }
        }

        // When no further request is available, the attempt finishes exactly as in the non-retry
        // path.
        UploadRequest retryRequest = this.client.nextRequest(result);
        if (retryRequest != null) {
            // The body is handed to send before the holder is cleared.
            this.client.send(retryRequest, this.bucket, this.forceRetry, (byte[]) bodyHolder.body, this.headers, this.region, this.credentials, this.listener, this.callback);
            bodyHolder.body = null;

        } else {
            bodyHolder.body = null;
            ((RequestMetrics) this.client.metrics).end();
            client.currentAttempt = null;
            callback.onComplete(result, (RequestMetrics) this.client.metrics, token);
        }
    }
}
