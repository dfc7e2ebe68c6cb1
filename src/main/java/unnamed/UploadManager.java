/*
 * Upload entry point that validates inputs, hands byte-array uploads to a background task, and
 * reports each outcome both as a quality log and through a completion handler. The constructor
 * starts a shared one-second scheduler timer once and registers DNS preload, DNS cache-check and
 * server-config tasks, each guarded against being added twice. reportUploadResult is the common
 * exit. When the token parses and is valid, it builds a report of result category, counts, sizes
 * and errors. In every case it then posts the completion to the main thread and calls await.
 */
package unnamed;

import java.io.File;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class UploadManager {
    public final UploadConfig config;

    /**
     * Initializes the UploadManager and starts background tasks.
     */
    public UploadManager(UploadConfig config) {
        this.config = config;
        TaskScheduler scheduler = TaskScheduler.INSTANCE;
        synchronized (scheduler) {
            // The timer lives on the scheduler singleton and is created only by the first manager.
            // It runs the task runner immediately and then every 1000 ms.
            if (scheduler.timer == null) {
                scheduler.timer = new Timer();
                scheduler.timer.schedule(new ScheduledTaskRunner(scheduler), 0, 1_000);
            }
        }
        synchronized (Coroutines.class) {
            // The static flag makes the DNS preload a one-time task per process. The flag is set
            // only when DNS is enabled, so a later manager can still schedule the task once DNS is
            // on.
            if (!Coroutines.dnsPreloaded) {
                HostResolver.INSTANCE.getClass();
                if (DnsSettings.INSTANCE.enabled) {
                    Coroutines.dnsPreloaded = true;
                    DelayedTask delayed = new DelayedTask("loadDns", 0, new SdkTask(1));
                    scheduler.addTask(delayed);
                }
            }
        }
        synchronized (Coroutines.class) {
            HostResolver.INSTANCE.getClass();
            // The name check stops a second manager from adding this cache-check task again.
            if (DnsSettings.INSTANCE.enabled && !scheduler.hasTask("dnsCheckWhetherCachedValidTransaction")) {
                DelayedTask delayed = new DelayedTask(
                        "dnsCheckWhetherCachedValidTransaction",
                        10,
                        120,
                        new SdkTask(2)
                );
                scheduler.addTask(delayed);
            }
        }
        synchronized (ServerConfigCache.class) {
            ServerConfigCache.INSTANCE.getClass();
            if (!scheduler.hasTask("ServerConfig")) {
                // nextInt(240) yields 0 to 239, so the delay argument falls between 120 and 359.
                int delay = new Random().nextInt(240) + 120;
                DelayedTask task = new DelayedTask("ServerConfig", 0, delay, new SdkTask(5));
                scheduler.addTask(task);
            }
        }
    }

    /**
     * Returns true after reporting error -6 for null or empty data or an empty file, or error -5
     * for an empty token. The data checks run first, so empty data together with an empty token
     * reports -6. False means no check failed and nothing was reported.
     */
    public static boolean rejectInvalidInput(String key, String token, Object data, UploadCompletionHandler completion) {
        ResponseInfo errorResponse;
        // Input validation - reject invalid parameters before any processing
        if (data == null) {
            errorResponse = ResponseInfo.errorInfo(-6, "no input data");
        } else if (data instanceof byte[] && ((byte[]) data).length == 0) {
            errorResponse = ResponseInfo.errorInfo(-6, "no input data");
        } else if (data instanceof File && ((File) data).length() == 0) {
            errorResponse = ResponseInfo.errorInfo(-6, "file is empty");
        } else if (data instanceof FileSource && ((FileSource) data).file.length() == 0) {
            errorResponse = ResponseInfo.errorInfo(-6, "file is empty");
        } else if (token.length() == 0) {
            errorResponse = ResponseInfo.errorInfo(-5, "no token");
        } else {
            errorResponse = null;
        }

        if (errorResponse != null) {
            reportUploadResult(token, key, null, errorResponse, errorResponse.response, null, completion);
            return true;
        }
        return false;
    }

    public static void reportUploadResult(String token, String key, Object data, ResponseInfo errorResponse,
                                          JSONObject responseBody, UploadTaskMetrics inputState,
                                          UploadCompletionHandler completion) {
        // report upload result
        TokenHolder tokenWrapper = TokenHolder.parseScopedToken(token);
        // A token that cannot be parsed or is invalid skips the quality report, but the completion
        // handler below is still reached.
        if (tokenWrapper != null && tokenWrapper.isValid()) {
            UploadTaskMetrics hmInput = inputState != null ? inputState : new UploadTaskMetrics(null);
            ConcurrentHashMap<String, RegionMetrics> requests = hmInput.regionMetrics;
            ReportInfo infoBuilder = new ReportInfo(3);
            infoBuilder.put("quality", "log_type");
            infoBuilder.put(hmInput.upType, "up_type");
            infoBuilder.put(AppDebugState.currentTimeMillis() / 1_000, "up_time");

            String result = null;
            if (errorResponse == null) {
                result = "unknown_error";
            } else {
                int statusCode = errorResponse.statusCode;
                // Categories are tried in order. A 2xx code is ok. A 4xx code, or one of the
                // listed higher codes, is bad_request. The codes -6, -3, -5 and -4 get their own
                // labels. Anything else falls back to errorTypeOf, so for example 503 takes that
                // value.
                if (statusCode > 199 && statusCode < 300) {
                    result = "ok";
                } else if (statusCode > 399
                        && ((statusCode < 500 || statusCode == 573
                        || statusCode == 579 || statusCode == 608 || statusCode == 612
                        || statusCode == 614 || statusCode == 630 || statusCode == 631
                        || statusCode == 701))) {
                    result = "bad_request";
                } else if (statusCode == -6) {
                    result = "zero_size_file";
                } else if (statusCode == -3) {
                    result = "invalid_file";
                } else if (statusCode == -5 || statusCode == -4) {
                    result = "invalid_args";
                }

                if (result == null) {
                    result = ReportInfo.errorTypeOf(errorResponse);
                }
            }
            infoBuilder.put(result, "result");
            infoBuilder.put(key, "target_key");
            infoBuilder.put((String) tokenWrapper.tertiary, "target_bucket");
            infoBuilder.put(hmInput.totalElapsedTime(), "total_elapsed_time");
            if (hmInput.ucQueryMetrics != null) {
                infoBuilder.put(hmInput.ucQueryMetrics.elapsedTime(), "uc_query_elapsed_time");
            }
            long requestsCount = 0;
            // Three separate passes over the region map sum the request counts, count the regions
            // whose zone id is not "unknown", and sum the bytes sent.
            for (String requestName : requests.keySet()) {
                RegionMetrics request = requests.get(requestName);
                if (request != null) {
                    requestsCount += request.requests.size();
                }
            }
            infoBuilder.put(requestsCount, "requests_count");
            long regionsCount = 0;
            for (String requestName : requests.keySet()) {
                RegionMetrics request = requests.get(requestName);
                if (request != null && request.region != null && request.region.zoneInfo != null
                        && !request.region.zoneInfo.regionId.equals("unknown")) {
                    regionsCount++;
                }
            }
            infoBuilder.put(regionsCount, "regions_count");
            long bytesSent = 0;
            for (String requestName : requests.keySet()) {
                RegionMetrics request = requests.get(requestName);
                if (request != null) {
                    bytesSent += request.bytesSent();
                }
            }
            infoBuilder.put(bytesSent, "bytes_sent");
            infoBuilder.put(AppDebugState.osName(), "os_name");
            infoBuilder.put(AppDebugState.osVersion(), "os_version");
            infoBuilder.put("Android", "sdk_name");
            infoBuilder.put("8.11.0", "sdk_version");

            RegionMetrics latestRequest = null;
            CopyOnWriteArrayList<String> sequenceIDs = hmInput.regionKeys;
            // Takes the last region key, then that region's last request, and reports its
            // hijacking value. If either list is empty, the field is skipped.
            if (sequenceIDs.size() >= 1) {
                latestRequest = requests.get(sequenceIDs.get(sequenceIDs.size() - 1));
            }
            if (latestRequest != null) {
                CopyOnWriteArrayList<RequestMetrics> hijackingList = latestRequest.requests;
                RequestMetrics hijacking = null;
                if (hijackingList.size() >= 1) {
                    hijacking = hijackingList.get(hijackingList.size() - 1);
                }
                if (hijacking != null) {
                    infoBuilder.put(hijacking.hijacking, "hijacking");
                }
            }

            String errorType = ReportInfo.errorTypeOf(errorResponse);
            infoBuilder.put(errorType, "error_type");
            // A description is added only when an error type was found. It prefers the message and
            // falls back to the error field.
            if (errorResponse != null && errorType != null) {
                String errorDescription = errorResponse.message;
                if (errorDescription == null) {
                    errorDescription = errorResponse.error;
                }
                infoBuilder.put(errorDescription, "error_description");
            }

            long size = 0;
            // Only FileSource and byte[] inputs give a size. A plain File or null data reports 0.
            if (data instanceof FileSource) {
                size = ((FileSource) data).file.length();
            } else if (data instanceof byte[]) {
                size = ((byte[]) data).length;
            }
            infoBuilder.put(size, "file_size");

            // Perceived speed is reported only for non-null data with a successful response, a
            // positive elapsed time and a positive size.
            if (data != null && errorResponse.isSuccessful() && inputState.totalElapsedTime() > 0 && size > 0) {
                infoBuilder.put(AppDebugState.speed(size, inputState.totalElapsedTime()), "perceptive_speed");
            }

            QualityReporter qos = QualityReporter.INSTANCE;
            qos.report(infoBuilder, token);
        }
        MenuListener synopsis = new MenuListener(23);
        CompletionDispatch delivery = new CompletionDispatch(completion, key, errorResponse, responseBody, synopsis);
        // Delivery happens on the main thread through CompletionDispatch, which holds the same
        // MenuListener that await is then called on.
        ThreadUtils.runOnMainThread(delivery);
        synopsis.await();
    }

    /**
     * Uploads a byte array.
     * @param data The byte array to upload.
     * @param key The object key (name) for the file.
     * @param token The upload credentials token.
     * @param completionHandler The callback for the result.
     */
    public final void uploadData(byte[] data, String fileName, String key, String token,
                                 UploadCompletionHandler completionHandler) {
        boolean isValid;
        ResponseInfo errorResponse;

        TokenHolder tokenWrapper = TokenHolder.parseScopedToken(token);
        // A token that cannot be parsed or is invalid is reported as -5 invalid token. The data is
        // passed along so that its size is recorded.
        isValid = tokenWrapper != null && tokenWrapper.isValid();
        if (!isValid) {
            errorResponse = ResponseInfo.errorInfo(-5, "invalid token");
            reportUploadResult(token, key, data, errorResponse, null, null, completionHandler);
            return;
        }

        // Normal processing
        Coroutines.prepareZone(config, (UploadZone) config.zone, tokenWrapper);

        // The token is stored in a static field, so each upload replaces the token left by the
        // previous one.
        ServerConfigHolder.token = token;

        TokenHolder handler = new TokenHolder(this, token, data, completionHandler, 25);
        DataUploadTask task = new DataUploadTask(data, key, fileName, tokenWrapper, config, handler);
        // The upload runs on the shared background executor, and this method returns without
        // waiting for it to finish.
        ThreadUtils.backgroundExecutor.submit(task);
    }
}
