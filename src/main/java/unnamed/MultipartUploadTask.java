/*
 * Base for a runnable upload that works through a list of parts, timing each request and reporting
 * the outcome through a callback. run starts the task timing and hands the client, the spec and a
 * response handler to the client's executor. Any exception thrown while starting becomes a result
 * with code -10. shouldRetry looks at a response and decides whether to try again, either on the
 * same part or after moving to the next one. Subclasses supply retryUpload and getHost. Reading
 * and advancing partIndex happen under this object's monitor.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class MultipartUploadTask implements Runnable {
    public final TaskCallback spec;
    public final UploadClient client;
    public final UploadBuffer buffer;
    public final String name;
    public final UploadSource config;
    public final String tag;
    public final byte[] data;
    public final String objectKey;
    public final TaskCallback callback;
    /**
     * May be null, and both part accessors treat null as having no parts.
     */
    public ArrayList parts;
    public int partIndex;
    public RequestTiming currentRequest;
    public TaskTiming dispatcher;

    public MultipartUploadTask(UploadSource config, byte[] data, String name, String tag, TaskCallback spec, UploadClient client, String bucketName, TaskCallback callback) {
        this.config = config;
        this.data = data;
        // A null name is stored as "?".
        this.name = name == null ? "?" : name;
        this.tag = tag;
        this.spec = spec;
        this.buffer = new UploadBuffer(8);
        this.client = client;
        this.objectKey = bucketName;
        this.callback = callback;
        // reset runs from this constructor, so getHost is called before any subclass constructor
        // body and cannot rely on subclass fields set there.
        this.reset();
    }

    public void handleResult(UploadResponse response, JSONObject json) {
        if (dispatcher != null) {
            dispatcher.stop();
        }
        if (currentRequest != null) {
            currentRequest.stop();
        }
        // The current request's timing is folded into the task timing only after both have been
        // stopped.
        if (currentRequest != null && dispatcher != null) {
            dispatcher.add(this.currentRequest);
        }

        if (callback != null) {
            int cbIndex = callback.kind;
            // Kind 25 carries a byte[] payload. Every other kind's payload is passed on as an
            // UploadSource.
            if (cbIndex == 25) {
                UploadResults.deliver(
                        (String) callback.key,
                        tag,
                        (byte[]) callback.payload,
                        response,
                        json,
                        dispatcher,
                        (DispatchingCallback2) callback.handler
                );
            } else {
                UploadResults.deliver((String) callback.key, tag, (UploadSource) callback.payload, response, json, dispatcher, (DispatchingCallback2) callback.handler);
            }
        }
    }

    public final UploadPart getCurrentPart() {
        if (this.parts == null) {
            return null;
        }
        synchronized(this) {
            // An index past the end gives null instead of throwing.
            return parts.size() > partIndex ? (UploadPart) this.parts.get(this.partIndex) : null;
        }
    }

    public final UploadPart getFirstPart() {
        if (this.parts == null || this.parts.size() == 0) {
            return null;
        }
        return (UploadPart) this.parts.get(0);
    }

    public void reset() {
        this.partIndex = 0;
        this.dispatcher = new TaskTiming(getHost());
    }

    public abstract String getHost();

    public int getRetryCount() {
        return 0;
    }

    public boolean moveToNextPart() {
        if (this.parts == null) {
            return false;
        }
        synchronized(this) {
            // Advances only while another part remains. With 3 parts the index moves from 0 to 1
            // to 2, and the next call returns false without changing it.
            if (this.partIndex + 1 < this.parts.size()) {
                this.partIndex++;
                return true;
            }
            return false;
        }
    }

    public boolean shouldRetry(UploadResponse response) {
        if (response != null) {
            String msg = response.message;
            int code = response.statusCode;
            if (!response.isFinal()) {
                // Some responses skip the non-retryable checks below and go straight to the retry
                // decision: code 701, code 612 whose message contains "no such uploadId", any
                // retryable response, and any message mentioning that transfer acceleration is not
                // configured.
                if (!response.isRetryable() && code != 701 && (code != 612 || msg == null || !msg.contains("no such uploadId")) && (msg == null || !msg.contains("transfer acceleration is not configured on this bucket"))) {
                    if (code == -2) {
                        return false;
                    }
                    // Status codes that a retry cannot fix.
                    if (code == 100 || code > 300 && code < 400 || code > 400 && code < 500 && code != 406 || code == 501 || code == 573 || code == 608 || code == 612 || code == 614 || code == 616 || code == 619 || code == 630 || code == 631 || code == 640 || code < -1 && code > -1000) {
                        // For example, 404 and 302 stop here, while 406, 500 and 503 pass through
                        // to the retry decision.
                        return false;
                    }
                }

                this.client.getClass();

                // The abandoned request is stopped and recorded before the retry, so the task
                // timing keeps every attempt.
                if (currentRequest != null) {
                    currentRequest.stop();
                    dispatcher.add(currentRequest);
                    currentRequest = null;
                }
                // Code 701 and a 612 with "no such uploadId" retry the same part. Any other code
                // retries only if a next part exists, and moveToNextPart advances the index as it
                // checks.
                if (this.canRetry() && (code == 701 || code == 612 && msg != null && msg.contains("no such uploadId") || this.moveToNextPart())) {
                    this.retryUpload();
                    return true;
                }
            }
        }
        return false;
    }

    public boolean canRetry() {
        return true;
    }

    public abstract void retryUpload();

    @Override
    public final void run() {
        try {
            dispatcher.start();
            UploadClient client = this.client;
            ((RequestExecutor) client.executor).execute(client, this.spec, new QqSdkClient(this, 10));
        } catch (Exception e) {
            // The response handler is not reached on this path, so handleResult receives no JSON.
            handleResult(UploadResponse.create(-10, e.getMessage()), null);
        }
    }

}
