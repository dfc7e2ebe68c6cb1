/*
 * Uploads one local file to the cdn endpoint as a streamed multipart form POST and turns the JSON
 * reply into the BmobFile's filename, cdn name and url. doUpload runs synchronously: it checks the
 * file, holds a partial wake lock, and builds a request body that streams the file in 256 KB
 * chunks and reports progress. It then executes the call while a scheduled watcher cancels it once
 * no bytes have been written for 20 seconds. A successful reply goes to handleSuccess; any failure
 * either restarts the upload through BmobApiUploader or reports error 9015, depending on
 * allowFilesFallback. Listener callbacks are posted through AsyncRun.
 */
package cn.bmob.v3.datatype.up;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.http.BmobClient;
import cn.bmob.v3.http.BmobURL;
import cn.bmob.v3.listener.UploadFileListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

import unnamed.IllegalStateThrower;

/*
 通过 /8/cdn 接口以 multipart 流式上传本地文件，服务端返回 filename、url 以及 cdn/group/cdnname；
 allowFilesFallback 为 true 时，失败后回退到 /8/files 上传。
  */
public class BmobCdnMultipartUploader extends BmobUploader {

    private static final String TAG = "BmobUpload";
    /**
     * Used only to build the BmobApiUploader for the fallback path; the wake lock is obtained from
     * it once in the constructor.
     */
    private final Context context;
    /**
     * Partial wake lock created per uploader, acquired when doUpload starts the network phase, and
     * released in its finally block or just before a fallback.
     */
    private final PowerManager.WakeLock mWakeLock;
    /**
     * Read once from the BmobFile in the constructor, so a local file set on the BmobFile later is
     * not seen by this uploader.
     */
    private final File file;
    private final boolean allowFilesFallback;

    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    /**
     * Idle limit for the stall watcher in milliseconds, also used as its initial delay: more than
     * 20 s with no bytes written cancels the call.
     */
    private static final long STALL_MS = 20_000L;

    /**
     * 默认 {@code allowFilesFallback=true}：CDN 上传失败时回退 /8/files。
     * 传 false 时失败直接报错，不回退 /8/files。
     */
    public BmobCdnMultipartUploader(Context context, BmobFile bmobFile, UploadFileListener listener) {
        this(context, bmobFile, listener, true);
    }

    public BmobCdnMultipartUploader(Context context, BmobFile bmobFile, UploadFileListener listener,
                                    boolean allowFilesFallback) {
        super(bmobFile, listener);
        this.context = context;
        this.file = bmobFile.getLocalFile();
        this.allowFilesFallback = allowFilesFallback;
        // The Context must be able to supply POWER_SERVICE; the lock's tag is this class's name.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
    }

    @Override
    public void doUpload() {

        // Null, missing and directory paths all report 9025 and return before the wake lock is
        // taken, so nothing needs releasing.
        if (file == null || file.isDirectory() || !file.exists()) {
            notifyError(9025, "Local file is a directory.");
            return;
        }
        // Zero-length files report 9008; this also keeps total above zero, so the percentage
        // division in writeTo never divides by zero.
        if (file.length() <= 0) {
            notifyError(9008, "empty file");
            return;
        }

        mWakeLock.acquire();
        // A fresh single-thread scheduler for each upload; it is shut down in finally, and also
        // before a fallback starts.
        ScheduledExecutorService watch = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> stallTicker = null;
        Call call;
        try {
            if (!BmobClient.hasInit()) {
                BmobClient.getInstance().syncInitSDK();
            }

            // 纯 CDN 直传：只请求 /8/cdn，不带 Accept-Id
            String url = BmobURL.getDefault().getDefaultBaseUrl() + "cdn";
            File target = file;
            // The length is read once; contentLength reports it and progress percentages are
            // computed against it.
            long total = target.length();
            // mimeTypeFor returns only fixed type strings, but a null from MediaType.parse would
            // still fall back to octet-stream.
            MediaType mediaType = MediaType.parse(mimeTypeFor(target.getName()));
            if (mediaType == null) {
                mediaType = OCTET;
            }
            final MediaType finalMediaType = mediaType;

            Log.e(TAG, "cdn multipart url:" + url + " size=" + total);

            // 流式请求体：手动计进度，20秒无进度视为 socket 卡死 → cancel
            final AtomicLong lastProgressAt = new AtomicLong(System.currentTimeMillis());
            // Set only by the stall watcher; writeTo checks it on each chunk, so a stalled write
            // loop stops with an IOException.
            final AtomicBoolean forceAbort = new AtomicBoolean(false);
            // Set after the last byte is written, so the watcher no longer treats waiting for the
            // server as a stall; that wait is bounded by readTimeout instead.
            final AtomicBoolean bodyDone = new AtomicBoolean(false);
            RequestBody progressBody = new RequestBody() {
                @Override
                public MediaType contentType() {
                    return finalMediaType;
                }

                @Override
                public long contentLength() {
                    return total;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    Log.e(TAG, "cdn multipart writeTo begin size=" + total);
                    byte[] buffer = new byte[256 * 1024];
                    long written = 0;
                    int lastPct = -1;
                    FileInputStream in = new FileInputStream(file);
                    try {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            // Checked before every write, so a user cancel or a stall abort stops
                            // the stream within one 256 KB chunk.
                            if (isCancelled() || forceAbort.get()) {
                                throw new IOException("cancelled");
                            }
                            sink.write(buffer, 0, read);
                            written += read;
                            lastProgressAt.set(System.currentTimeMillis());
                            // Capped at 99 so that 100 is reported only by handleSuccess after the
                            // server accepts the file. Example with total 1,000,000 and full
                            // 262,144-byte reads: 26, 52, 78, then 99 are published.
                            int pct = total > 0 ? (int) Math.min(99, written * 100 / total) : 0;
                            // 每增长 10% 或到 99% 时回调一次进度
                            if (pct >= lastPct + 10 || pct == 99) {
                                lastPct = pct;
                                Log.e(TAG, "cdn multipart written=" + written + " pct=" + pct);
                                publishProgress(pct);
                            }
                        }
                    } finally {
                        try { in.close(); } catch (IOException ignored) { }
                    }
                    Log.e(TAG, "cdn multipart writeTo done written=" + written);
                    bodyDone.set(true);
                }
            };

            // A random UUID boundary makes it unlikely that the delimiter appears inside the file
            // bytes.
            String boundary = "Boundary-" + java.util.UUID.randomUUID().toString();
            RequestBody multipart = new MultipartBody.Builder(boundary)
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), progressBody)
                    .build();

            Request request = new Request.Builder()
                    .url(url)
                    .post(multipart)
                    .build();

            long writeSec = 30;
            // Derived from the shared upload client. Connection-failure retries are off, so a
            // failed attempt is not retried inside OkHttp and reaches the catch block;
            // writeTimeout bounds a single blocked socket write.
            OkHttpClient client = BmobClient.getInstance().getUploadClient()
                    .newBuilder()
                    .retryOnConnectionFailure(false)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(writeSec, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();

            call = client.newCall(request);
            final Call callRef = call;
            // Starts checking after STALL_MS and then every 5 s; cancelling the call makes execute
            // or the write loop throw, which lands in the catch block.
            stallTicker = watch.scheduleAtFixedRate(() -> {
                long idle = System.currentTimeMillis() - lastProgressAt.get();
                if (!bodyDone.get() && idle > STALL_MS) {
                    Log.e(TAG, "cdn multipart stall " + idle + "ms → abort");
                    forceAbort.set(true);
                    callRef.cancel();
                }
            }, STALL_MS, 5_000L, TimeUnit.MILLISECONDS);

            Log.e(TAG, "cdn multipart call (plain, no Accept-Id)...");
            // Blocks the calling thread until the server replies or the call fails.
            Response response = call.execute();
            // A missing body is treated as an empty string, which handleSuccess passes to
            // IllegalStateThrower.report.
            String body = response.body() != null ? response.body().string() : "";
            Log.e(TAG, "cdn multipart code:" + response.code() + " body:" + body);

            // Non-2xx codes become an IOException carrying the code and the trimmed body, so they
            // take the same fallback or 9015 path as network errors.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + (!TextUtils.isEmpty(body) ? body.trim() : ""));
            }
            handleSuccess(body);
        } catch (Exception e) {
            // Only a cancel flagged through isCancelled is reported as a cancellation; a stall
            // abort, a JSON parse error or an HTTP error goes to the fallback or error branch.
            if (isCancelled()) {
                onCancelled();
            } else {
                // An exception with no message is given a fixed troubleshooting text, so the
                // listener never receives a null message.
                String msg = e.getMessage() != null ? e.getMessage() :
                        "请检查如下原因：1、是否添加了请求网络权限；" +
                                " 2、是否接入了你自己的备案域名；" +
                                " 3、是否在用模拟器或者真机测试时，没有打开网络；" +
                                " 4、是否能够ping通你的cname；" +
                                " 5、targetSdkVersion大于27以上时，是否采用https请求或者设置了网络安全配置." +
                                "详细讲解请查看文章：https://blog.example/article/network-troubleshooting";
                Log.e(TAG, "cdn multipart error:" + msg);
                if (allowFilesFallback) {
                    Log.e(TAG, "cdn multipart failed → fallback /8/files");
                    // The lock and watcher are released before the fallback, which runs
                    // synchronously on this thread without this lock. finally repeats both steps,
                    // which is harmless because release checks isHeld and a second shutdownNow
                    // does nothing.
                    releaseWakeLockQuietly();
                    shutdownWatch(watch, stallTicker);
                    new BmobApiUploader(context, bmobFile, listener).doUpload();
                } else {
                    notifyError(9015, msg);
                }
            }
        } finally {
            shutdownWatch(watch, stallTicker);
            releaseWakeLockQuietly();
        }
    }

    /**
     * Parses the reply as JSON and unwraps a data object if present. The url comes from url, else
     * cdn; the stored cdn name is the first present of cdn, group and cdnname; filename defaults
     * to the local file name. Example: {"data":{"filename":"a.jpg","url":"u","group":"g"}} calls
     * obtain("a.jpg", "g", "u"). A parse error propagates to doUpload's catch.
     */
    private void handleSuccess(String body) throws Exception {
        if (TextUtils.isEmpty(body)) {
            IllegalStateThrower.report("empty response");
            return;
        }
        org.json.JSONObject json = new org.json.JSONObject(body.trim());
        // 兼容 data 包装
        if (json.has("data") && json.opt("data") instanceof org.json.JSONObject) {
            json = json.getJSONObject("data");
        }
        String url = json.optString("url", "");
        if (TextUtils.isEmpty(url)) {
            url = json.optString("cdn", "");
        }
        if (!TextUtils.isEmpty(url)) {
            String filename = json.optString("filename", file.getName());
            String cdn = json.optString("cdn", json.optString("group", json.optString("cdnname", "")));
            bmobFile.obtain(filename, cdn, url);
            // Success is signalled as progress 100, then done(null), then onFinish, in that order,
            // through AsyncRun.
            AsyncRun.run(() -> {
                if (listener != null) {
                    listener.onProgress(100);
                    listener.done(null);
                    listener.onFinish();
                }
            });
        } else {
            IllegalStateThrower.report("upload success but url is empty: " + body);
        }
    }

    /**
     * Maps the text after the last dot, lowercased with Locale.US, to a MIME type; no dot or an
     * unknown extension gives application/octet-stream. Examples: "Photo.JPG" gives image/jpeg,
     * "a.tar.gz" looks only at gz and gives octet-stream, "README" gives octet-stream.
     */
    public static String mimeTypeFor(String filename) {
        if (filename == null) {
            return "application/octet-stream";
        }
        int dot = filename.lastIndexOf('.');
        String ext = dot >= 0 ? filename.substring(dot + 1).toLowerCase(Locale.US) : "";
        if ("jpg".equals(ext) || "jpeg".equals(ext)) {
            return "image/jpeg";
        }
        if ("png".equals(ext)) {
            return "image/png";
        }
        if ("gif".equals(ext)) {
            return "image/gif";
        }
        if ("webp".equals(ext)) {
            return "image/webp";
        }
        if ("pdf".equals(ext)) {
            return "application/pdf";
        }
        if ("txt".equals(ext)) {
            return "text/plain";
        }
        if ("html".equals(ext) || "htm".equals(ext)) {
            return "text/html";
        }
        if ("json".equals(ext)) {
            return "application/json";
        }
        if ("mp4".equals(ext)) {
            return "video/mp4";
        }
        if ("mp3".equals(ext)) {
            return "audio/mpeg";
        }
        if ("zip".equals(ext)) {
            return "application/zip";
        }
        return "application/octet-stream";
    }

    /**
     * Posts done with a BmobException, then onFinish; with no listener nothing is delivered.
     */
    private void notifyError(final int code, final String msg) {
        AsyncRun.run(() -> {
            if (listener != null) {
                listener.done(new BmobException(code, msg));
                listener.onFinish();
            }
        });
    }

    /**
     * Returns early when there is no listener so no task is posted; the listener is checked again
     * inside the task.
     */
    private void publishProgress(final int progress) {
        if (listener == null) { return; }
        AsyncRun.run(() -> {
            if (listener != null) { listener.onProgress(progress); }
        });
    }

    /**
     * Release errors are swallowed so cleanup in finally cannot replace the upload's outcome; the
     * isHeld check stops the repeated call after a fallback from releasing twice.
     */
    private void releaseWakeLockQuietly() {
        try {
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
        } catch (Exception ignored) { }
    }

    /**
     * cancel(false) lets a check already running finish, and shutdownNow then stops the scheduler
     * thread. Either argument may be null; stallTicker is still null when a failure happens before
     * scheduling.
     */
    private static void shutdownWatch(ScheduledExecutorService watch, ScheduledFuture<?> ticker) {
        if (ticker != null) {
            ticker.cancel(false);
        }
        if (watch != null) {
            watch.shutdownNow();
        }
    }
}
