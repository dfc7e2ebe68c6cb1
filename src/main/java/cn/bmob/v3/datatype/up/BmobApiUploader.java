/*
 * Uploads one local file in a single synchronous HTTP POST and reports the outcome to an
 * UploadFileListener. doUpload checks the file and holds a partial wake lock. It builds a body of
 * encrypted request parameters plus the Base64 file content, sends it with OkHttp, and passes a
 * successful response text to handleSuccess. handleSuccess accepts several response shapes and
 * passes any file description to applyFileInfo, which fills the BmobFile and reports completion.
 * Every failure goes through notifyError, and every listener callback is posted through AsyncRun
 * rather than invoked directly.
 */
package cn.bmob.v3.datatype.up;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.helper.BmobManager;
import cn.bmob.v3.helper.BmobNative;
import cn.bmob.v3.helper.GsonUtil;
import cn.bmob.v3.helper.RequestHelper;
import cn.bmob.v3.http.BmobClient;
import cn.bmob.v3.http.BmobURL;
import cn.bmob.v3.http.RequestUtils;
import cn.bmob.v3.http.bean.Api;
import cn.bmob.v3.http.bean.Result;
import cn.bmob.v3.listener.BmobCallback;
import cn.bmob.v3.listener.UploadFileListener;
import cn.bmob.v3.util.BLog;
import cn.bmob.v3.util.EncryptUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Inherits the bmobFile and listener fields used throughout; the listener may be null, so each
 * callback site checks it.
 */
public class BmobApiUploader extends BmobUploader {
    /**
     * Local file taken from the BmobFile at construction; doUpload rejects it if it is null or a
     * directory.
     */
    private final File file;
    /**
     * Partial wake lock that keeps the CPU running during the upload; it is acquired and released
     * only inside doUpload.
     */
    private final PowerManager.WakeLock mWakeLock;
    private final Context context;

    /**
     * Creates the wake lock without acquiring it, tagged with this class's name.
     */
    public BmobApiUploader(Context context, BmobFile bmobFile, UploadFileListener listener) {
        super(bmobFile, listener);
        this.context = context;
        this.file = bmobFile.getLocalFile();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
    }

    /**
     * Reads the file description from a JSON object. The download URL comes from "url", else
     * "cdn"; the CDN name comes from "group", else "cdn", else "cdnname", else empty. For
     * {"cdn":"c1"} both url and cdn become c1, and filename defaults to the local file's name.
     */
    private void applyFileInfo(JSONObject response) throws Exception {
        String url = response.optString("url", "");
        if (TextUtils.isEmpty(url)) {
            url = response.optString("cdn", "");
        }

        // Without any URL the upload counts as failed and the BmobFile is left unchanged.
        if (TextUtils.isEmpty(url)) {
            notifyError(9015, "upload success but url is empty: " + response);
            return;
        }

        String filename = response.optString("filename", file.getName());
        String cdn = response.optString("group", response.optString("cdn",
                response.optString("cdnname", "")));
        bmobFile.obtain(filename, cdn, url);

        // Success is reported as full progress followed by done with a null exception.
        AsyncRun.run(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgress(100);
                    listener.done(null);
                }
            }
        });
    }

    /**
     * Turns a 2xx response body into success or an error, trying the wrapped Api form first and
     * then raw JSON.
     */
    private void handleSuccess(String responseString) {
        try {
            if (TextUtils.isEmpty(responseString)) {
                notifyError(9015, "empty response");
                return;
            }

            Api api = GsonUtil.toObject(responseString, Api.class);
            // A result code other than 200 is reported with that code even though the HTTP status
            // was successful.
            if (api != null && api.getResult() != null) {
                cn.bmob.v3.http.bean.Result result = api.getResult();
                int code = result.getCode();
                if (code != 200) {
                    notifyError(code, result.getMessage());
                    return;
                }
                if (api.getData() != null && api.getData().isJsonObject()) {
                    JSONObject data = new JSONObject(api.getData().getAsJsonObject().toString());
                    applyFileInfo(data);
                    return;
                }
            }

            // Reached when the text is not a wrapped Api with a usable result, or when its data is
            // missing or not an object; for example {"data":{"url":"x"}} without a result ends up
            // using the inner object.
            String raw = responseString.trim();
            if (!raw.startsWith("{")) {
                notifyError(9015, responseString);
                return;
            }

            JSONObject root = new JSONObject(raw);
            Object dataObj = root.has("data") ? root.opt("data") : null;
            if (dataObj instanceof JSONObject) {
                applyFileInfo((JSONObject) dataObj);
                return;
            }

            // A bare object counts as a file description only if it carries url or filename;
            // applyFileInfo still fails it if it has no URL.
            if (root.has("url") || root.has("filename")) {
                applyFileInfo(root);
                return;
            }

            notifyError(9015, responseString);
        } catch (Exception ex) {
            ex.printStackTrace();
            String message = ex.getMessage() == null ? "\u8bf7\u68c0\u67e5\u5982\u4e0b\u539f\u56e0\uff1a1\u3001\u662f\u5426\u6dfb\u52a0\u4e86\u8bf7\u6c42\u7f51\u7edc\u6743\u9650\uff1b 2\u3001\u662f\u5426\u63a5\u5165\u4e86\u4f60\u81ea\u5df1\u7684\u5907\u6848\u57df\u540d\uff1b 3\u3001\u662f\u5426\u5728\u7528\u6a21\u62df\u5668\u6216\u8005\u771f\u673a\u6d4b\u8bd5\u65f6\uff0c\u6ca1\u6709\u6253\u5f00\u7f51\u7edc\uff1b 4\u3001\u662f\u5426\u80fd\u591fping\u901a\u4f60\u7684cname\uff1b 5\u3001targetSdkVersion\u5927\u4e8e27\u4ee5\u4e0a\u65f6\uff0c\u662f\u5426\u91c7\u7528https\u8bf7\u6c42\u6216\u8005\u8bbe\u7f6e\u4e86\u7f51\u7edc\u5b89\u5168\u914d\u7f6e.\u8be6\u7ec6\u8bb2\u89e3\u8bf7\u67e5\u770b\u6587\u7ae0\uff1ahttps://docs.example/upload-troubleshooting"
                : ex.getMessage();
            notifyError(9015, message);
        }
    }

    /**
     * Posts done with a BmobException through AsyncRun; the listener is checked inside the
     * runnable, at the moment it runs.
     */
    private void notifyError(final int errorCode, final String message) {
        AsyncRun.run(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.done(new BmobException(errorCode, message));
                }
            }
        });
    }

    /**
     * Loads the whole file into memory, because the body needs it as one Base64 string. The length
     * is taken once, and the loop stops at that length or at end of stream, so a file that shrinks
     * while being read triggers the IOException below. A zero-length file yields an empty array,
     * and errors from close are ignored.
     */
    private static byte[] readFileBytes(File sourceFile) throws IOException {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(sourceFile);
            long longLength = sourceFile.length();
            // A byte array is indexed by int, so a longer file cannot fit in one.
            if (longLength > Integer.MAX_VALUE) {
                throw new IOException("file too large");
            }
            int length = (int) longLength;
            byte[] bytes = new byte[length];
            int offset = 0;
            int read;
            while (offset < length && (read = fis.read(bytes, offset, length - offset)) >= 0) {
                offset += read;
            }
            if (offset != length) {
                throw new IOException("could not completely read file");
            }
            return bytes;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Runs the whole upload on the calling thread, because OkHttp's execute blocks until the
     * response arrives.
     */
    @Override
    public void doUpload() {
        // This check comes before the try block, so on this path the wake lock is never taken and
        // onFinish is not posted.
        if (file == null || file.isDirectory()) {
            notifyError(9025, "Local file is a directory.");
            return;
        }

        mWakeLock.acquire();
        try {
            BmobManager manager = BmobManager.getInstance();
            // Initialises the SDK synchronously when no key is stored or the client is not yet set
            // up.
            if (!manager.hasKey() || !BmobClient.hasInit()) {
                BmobClient.getInstance().syncInitSDK();
            }

            String uploadUrl = BmobURL.getDefault().getFileUploadUrl(file.getName());
            Log.e("BmobUpload", "upload url:" + uploadUrl);
            BLog.e("upload url:" + uploadUrl);

            // The request parameters have the shape {"data":{"filename":name},"c":"File"} before
            // createParams builds the final parameter object from them.
            JSONObject bodyParams = new JSONObject();
            bodyParams.put("filename", file.getName());

            JSONObject root = new JSONObject();
            root.put("data", bodyParams);
            root.put("c", "File");

            JSONObject params = BmobClient.createParams(context, root, uploadUrl);
            // The stored secret key is used first and the native constant only as a fallback; with
            // neither, the upload stops with 9001. That return still runs the finally block, so
            // the wake lock is released and onFinish is posted.
            String key = manager.getSecretKey();
            if (key == null || key.isEmpty()) {
                key = BmobNative.SECRET_KEY;
            }

            if (key == null || key.isEmpty()) {
                notifyError(9001, "secretKey is empty");
                return;
            }

            // Body: encrypted request params, "&&", then the file content as Base64
            String requestBody = EncryptUtils.encrypt(key, key, params.toString()) + "&&" +
                    Base64.encodeToString(readFileBytes(file), Base64.NO_WRAP);

            // Progress 30 marks that the body has been built, before any bytes are sent.
            if (listener != null) {
                AsyncRun.run(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onProgress(30);
                        }
                    }
                });
            }

            String userAgent = RequestHelper.getUserAgent(context);
            okhttp3.RequestBody body = okhttp3.RequestBody.create(BmobClient.MEDIA_TYPE, requestBody);
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(uploadUrl)
                    .header("Content-Type", "text/plain; charset=utf-8")
                    .header("Accept-Encoding", "gzip,deflate,sdch")
                    .header("User-Agent", userAgent)
                    .header("Accept-Id", RequestUtils.getAcceptId())
                    .post(body)
                    .build();

            OkHttpClient httpClient = BmobClient.getInstance().getHttpClient();
            // Derives a client from the shared one so its configuration is kept while the timeouts
            // are overridden. Read and write timeouts are at least 120 seconds: a configured 60
            // becomes 120, while 300 stays 300.
            OkHttpClient.Builder builder = (httpClient == null ? new OkHttpClient() : httpClient).newBuilder();
            builder.connectTimeout(Bmob.getConnectTimeout(), TimeUnit.SECONDS)
                    .readTimeout(Math.max(UpConfig.READ_TIMEOUT, 120), TimeUnit.SECONDS)
                    .writeTimeout(Math.max(UpConfig.WRITE_TIMEOUT, 120), TimeUnit.SECONDS);

            okhttp3.Response response = builder.build().newCall(request).execute();
            // The body is read fully into a string before the status check, so it can be logged
            // and used as the error message.
            String responseText = response.body() != null ? response.body().string() : "";
            Log.e("BmobUpload", "response code:" + response.code() + " body:" + responseText);
            BLog.e("upload response code:" + response.code() + " body:" + responseText);

            // A non-2xx status is reported with the HTTP code itself and the trimmed body, or a
            // fixed fallback text if the body is empty.
            if (!response.isSuccessful()) {
                notifyError(response.code(), TextUtils.isEmpty(responseText) ? "\u8bf7\u68c0\u67e5\u5982\u4e0b\u539f\u56e0\uff1a1\u3001\u662f\u5426\u6dfb\u52a0\u4e86\u8bf7\u6c42\u7f51\u7edc\u6743\u9650\uff1b 2\u3001\u662f\u5426\u63a5\u5165\u4e86\u4f60\u81ea\u5df1\u7684\u5907\u6848\u57df\u540d\uff1b 3\u3001\u662f\u5426\u5728\u7528\u6a21\u62df\u5668\u6216\u8005\u771f\u673a\u6d4b\u8bd5\u65f6\uff0c\u6ca1\u6709\u6253\u5f00\u7f51\u7edc\uff1b 4\u3001\u662f\u5426\u80fd\u591fping\u901a\u4f60\u7684cname\uff1b 5\u3001targetSdkVersion\u5927\u4e8e27\u4ee5\u4e0a\u65f6\uff0c\u662f\u5426\u91c7\u7528https\u8bf7\u6c42\u6216\u8005\u8bbe\u7f6e\u4e86\u7f51\u7edc\u5b89\u5168\u914d\u7f6e.\u8be6\u7ec6\u8bb2\u89e3\u8bf7\u67e5\u770b\u6587\u7ae0\uff1ahttps://docs.example/upload-troubleshooting" : responseText.trim());
                return;
            }

            handleSuccess(responseText);
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.getMessage() == null ? "\u8bf7\u68c0\u67e5\u5982\u4e0b\u539f\u56e0\uff1a1\u3001\u662f\u5426\u6dfb\u52a0\u4e86\u8bf7\u6c42\u7f51\u7edc\u6743\u9650\uff1b 2\u3001\u662f\u5426\u63a5\u5165\u4e86\u4f60\u81ea\u5df1\u7684\u5907\u6848\u57df\u540d\uff1b 3\u3001\u662f\u5426\u5728\u7528\u6a21\u62df\u5668\u6216\u8005\u771f\u673a\u6d4b\u8bd5\u65f6\uff0c\u6ca1\u6709\u6253\u5f00\u7f51\u7edc\uff1b 4\u3001\u662f\u5426\u80fd\u591fping\u901a\u4f60\u7684cname\uff1b 5\u3001targetSdkVersion\u5927\u4e8e27\u4ee5\u4e0a\u65f6\uff0c\u662f\u5426\u91c7\u7528https\u8bf7\u6c42\u6216\u8005\u8bbe\u7f6e\u4e86\u7f51\u7edc\u5b89\u5168\u914d\u7f6e.\u8be6\u7ec6\u8bb2\u89e3\u8bf7\u67e5\u770b\u6587\u7ae0\uff1ahttps://docs.example/upload-troubleshooting" : e.getMessage();
            Log.e("BmobUpload", "error:" + message);
            notifyError(9015, message);
        } finally {
            // Runs on every path past the directory check, including early returns, so the lock is
            // freed and onFinish is posted after any done callback has been posted.
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
            if (listener != null) {
                AsyncRun.run(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                });
            }
        }
    }
}
