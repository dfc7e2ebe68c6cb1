/*
 * Packs cached image files into one gzip-compressed multipart/form-data body, posts it to a
 * configured upload URL and reports the outcome for each file to a callback. upload checks the
 * config, buildBody picks files under a byte budget and gzipBody writes their parts, then send
 * enqueues the request. On a response, decryptBody recovers the JSON text, and parseItems and
 * applyBatchError fill an UploadResult. Keys of files refused during building travel as the
 * skipped set into both the success and the failure callback paths of send.
 */
package com.lorradex.material;

import android.os.SystemClock;
import android.text.TextUtils;

import com.lorradex.app.AppConfig;
import com.lorradex.config.ConfigManager;
import com.lorradex.core.ServiceLocator;
import com.lorradex.http.CallBuilder;
import com.lorradex.http.DownloadCallback;
import com.lorradex.http.DownloadResult;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.request.Downloader;
import com.lorradex.ipc.EncryptionService;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtils;
import unnamed.UrlBuilder;

@ClassMetadata(ids = {0, 1, 152, 257})
public final class MaterialFetcher {
    // Used by writeString for boundary and header text; String.getBytes with this charset replaces
    // any non-ASCII character with '?'.
    public static final Charset ASCII = Charset.forName("US-ASCII");

    public interface Callback2 {
        /**
         * users holds keys that succeeded, skipped holds keys refused before sending, and failed
         * maps keys to their 4000–4999 error code.
         */
        void onResult(Set<String> users, Set<String> skipped, Map<String, Integer> failed);
    }

    @ClassMetadata(ids = {0, 1, 152, 725})
    public static final class BuildResult {
        // Null when no file could be packed, in which case nothing is sent.
        public final MultipartBody body;
        public final Set<String> skipped;

        public BuildResult(MultipartBody multipartBody, Set<String> set) {
            this.body = multipartBody;
            this.skipped = set;
        }
    }

    @ClassMetadata(ids = {0, 1, 152, 1375})
    public static final class MultipartBody {
        public final String boundary;
        public final List<ImageCache.CacheFile> files;
        // Complete multipart body after gzip; it is the exact request payload.
        public final byte[] gzipped;
        // A random UUID generated once per built body.
        public final String id;

        public MultipartBody(String str, String str2, List<ImageCache.CacheFile> list, byte[] bArr) {
            this.id = str;
            this.boundary = str2;
            this.files = list;
            this.gzipped = bArr;
        }
    }

    @ClassMetadata(ids = {0, 1, 152, 613})
    public static final class UploadResult {
        // Holds the first diagnostic message set by setMessageIfEmpty, or an empty string when
        // none; send reports it when non-empty.
        public String users = "";
        public final Set<String> succeeded = new HashSet<>();
        public final Map<String, Integer> failed = new HashMap<>();
    }

    // The second argument is the byte budget. Example with budget 1000 and valid sizes 400, 500,
    // 300: 400 is taken (total 400), 500 is taken (total 900), and 300 would reach 1200, so a body
    // of the first two is returned at once; the third file and any after it are neither packed nor
    // marked skipped.
    public BuildResult buildBody(List<ImageCache.CacheFile> files, int i) throws IOException {
        HashSet<String> hashSet = new HashSet<>();
        // A null or empty list or a non-positive budget yields no body and an empty skipped set.
        if (files == null || files.isEmpty() || i <= 0) {
            return new BuildResult(null, hashSet);
        }

        String randomUUID = UUID.randomUUID().toString();
        // The boundary carries random hex, so it is unlikely to occur inside the file bytes it
        // separates.
        String str = "----adn-material-image-" + UUID.randomUUID().toString().replace("-", "");
        ArrayList<ImageCache.CacheFile> arrayList = new ArrayList<>();
        // Running total of the sizes already accepted.
        long j = 0;

        // Files are taken in order until the size limit is reached; unusable files are reported as skipped.
        for (ImageCache.CacheFile cacheFile : files) {
            if (cacheFile != null) {
                if (isInvalidFile(cacheFile)) {
                    addName(hashSet, cacheFile);
                } else {
                    // Summing in long keeps a large total from wrapping before it is compared with
                    // the int budget.
                    long j2 = j + cacheFile.size;
                    if (j2 <= i) {
                        arrayList.add(cacheFile);
                        j = j2;
                    } else if (arrayList.isEmpty()) {
                        addName(hashSet, cacheFile);
                    } else {
                        // The list is snapshotted into a new ArrayList for the body before it is
                        // gzipped.
                        MultipartBody multipartBody = new MultipartBody(randomUUID, str, new ArrayList<>(arrayList), gzipBody(str, arrayList));
                        return new BuildResult(multipartBody, hashSet);
                    }
                }
            }
        }

        // Reached when every file was null, invalid or too large alone.
        if (arrayList.isEmpty()) {
            return new BuildResult(null, hashSet);
        }

        MultipartBody multipartBody = new MultipartBody(randomUUID, str, new ArrayList<>(arrayList), gzipBody(str, arrayList));
        return new BuildResult(multipartBody, hashSet);
    }

    // The second argument is the set of keys that were sent; an empty set returns an empty result
    // without reading the body. Any parse problem is recorded as a message in users rather than
    // thrown.
    public UploadResult parseResponse(DownloadResult response, Set<String> set) {
        UploadResult uploadResult = new UploadResult();

        if (response == null) {
            setMessageIfEmpty(uploadResult, "response body is not a JSON object");
            return uploadResult;
        }
        if (set == null || set.isEmpty()) {
            return uploadResult;
        }
        String decryptBody = decryptBody(response, uploadResult);
        if (TextUtils.isEmpty(decryptBody)) {
            return uploadResult;
        }

        try {
            JSONObject jSONObject = new JSONObject(decryptBody);
            // Top-level error_code and status describe the batch as a whole, and missing fields
            // default to 0 and empty.
            int i = jSONObject.optInt("error_code", 0);
            String str = jSONObject.optString("status", "");

            // Items are read first so that applyBatchError only fills in keys that no item entry
            // has already decided.
            parseItems(jSONObject.optJSONArray("items"), set, uploadResult);
            applyBatchError(str, i, set, uploadResult);
            return uploadResult;
        } catch (JSONException unused) {
            setMessageIfEmpty(uploadResult, "response body is not a JSON object");
            return uploadResult;
        }
    }

    private void parseItems(JSONArray jSONArray, Set<String> set, UploadResult uploadResult) {
        int i;
        int i2;
        if (jSONArray == null) {
            return;
        }

        int length = jSONArray.length();
        for (i = 0; i < length; i = i2) {
            parseItem(jSONArray, i, set, uploadResult);
            i2 = i + 1;
        }
    }

    // Entries naming keys outside the sent set are ignored. A success entry removes any earlier
    // failure, and a failure entry never overrides a success. Codes outside 4000–4999 leave the
    // key in neither collection, and a malformed entry is silently dropped.
    private void parseItem(JSONArray jSONArray, int i, Set<String> set, UploadResult uploadResult) {
        try {
            JSONObject jSONObject = jSONArray.getJSONObject(i);
            String str = jSONObject.optString("file_name", "");
            String str2 = jSONObject.optString("status", "");
            int i2 = jSONObject.optInt("error_code", 0);
            if (set.contains(str)) {
                if ("success".equals(str2)) {
                    uploadResult.succeeded.add(str);
                    uploadResult.failed.remove(str);
                } else if (!uploadResult.succeeded.contains(str) && isClientErrorCode(i2)) {
                    uploadResult.failed.put(str, Integer.valueOf(i2));
                }
            }
        } catch (Throwable unused) {
        }
    }

    // Example: status "error", error_code 4003, sent keys {a, b, c}, items marking a success and b
    // failed with 4010: c gets 4003 and b keeps 4010.
    private void applyBatchError(String str, int i, Set<String> set, UploadResult uploadResult) {
        if ("success".equals(str) || !isClientErrorCode(i)) {
            return;
        }

        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            String str2 = it.next();
            if (!uploadResult.succeeded.contains(str2) && !uploadResult.failed.containsKey(str2)) {
                uploadResult.failed.put(str2, Integer.valueOf(i));
            }
        }
    }

    // Inclusive range; only these codes mark a file as failed.
    private boolean isClientErrorCode(int i) {
        return i >= 4000 && i <= 4999;
    }

    // Two schemes are tried. When AppConfig reports the response as encrypted, the raw body is
    // decrypted directly; otherwise the plain body must be a JSON object with cypher 4 whose
    // message the EncryptionService decrypts. On any failure the original body is returned with a
    // message, so the caller still tries to parse it.
    private String decryptBody(DownloadResult response, UploadResult uploadResult) {
        String body = response.getBody();

        if (AppConfig.isEncrypted(response)) {
            try {
                String decrypted = AppConfig.decrypt(response.getRawBody());
                if (isJsonObject(decrypted)) {
                    return decrypted;
                }
            } catch (Throwable unused) {
            }
            setMessageIfEmpty(uploadResult, "decrypted response body is not a JSON object");
            return body;
        }

        // An empty body is returned as is, and parseResponse then stops on its empty check.
        if (TextUtils.isEmpty(body)) {
            setMessageIfEmpty(uploadResult, "response body is not a JSON object");
            return body;
        }

        try {
            JSONObject jSONObject = new JSONObject(body);
            // A missing cypher field reads as -1 and so fails this check.
            if (jSONObject.optInt("cypher", -1) != 4) {
                setMessageIfEmpty(uploadResult, "response cypher is not 4");
                return body;
            }

            String optString = jSONObject.optString("message", "");
            EncryptionService encryptionService = ServiceLocator.getEncryptionService();
            // Without an EncryptionService the result is null, which fails isJsonObject and falls
            // through to the generic message below.
            String decryptedMessage = encryptionService == null ? null : encryptionService.decrypt(optString);

            if (isJsonObject(decryptedMessage)) {
                return decryptedMessage;
            }
        } catch (JSONException unused) {
            setMessageIfEmpty(uploadResult, "response body is not a JSON object");
            return body;
        } catch (Throwable unused) {
        }

        setMessageIfEmpty(uploadResult, "decrypted response body is not a JSON object");
        return body;
    }

    private boolean isJsonObject(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        try {
            new JSONObject(str);
            return true;
        } catch (JSONException unused) {
            return false;
        }
    }

    // The first message wins; later calls leave it unchanged so the earliest cause is reported.
    private void setMessageIfEmpty(UploadResult uploadResult, String str) {
        if (uploadResult == null || !TextUtils.isEmpty(uploadResult.users)) {
            return;
        }

        uploadResult.users = str;
    }

    // A null config or empty URL gives a callback with all sets empty. When no body can be built
    // the skipped keys are still reported. Any exception, such as an IOException while gzipping,
    // gives a callback with all sets empty.
    public void upload(ConfigManager.PreloadConfig preloadConfig, List<ImageCache.CacheFile> list, Callback2 callback2) {
        try {
            if (preloadConfig != null) {
                if (!TextUtils.isEmpty(preloadConfig.uploadUrl)) {
                    BuildResult buildBody = buildBody(list, preloadConfig.maxUploadSize);
                    if (buildBody != null && buildBody.body != null) {
                        send(preloadConfig.uploadUrl, buildBody.body, buildBody.skipped, callback2);
                        return;
                    }

                    Set<String> set2 = Collections.EMPTY_SET;
                    notifyCallback(callback2, set2, buildBody == null ? set2 : buildBody.skipped, Collections.EMPTY_MAP);
                    return;
                }
            }

            Set<String> set3 = Collections.EMPTY_SET;
            notifyCallback(callback2, set3, set3, Collections.EMPTY_MAP);
        } catch (Throwable unused) {
            Set<String> set4 = Collections.EMPTY_SET;
            notifyCallback(callback2, set4, set4, Collections.EMPTY_MAP);
        }
    }

    // The skipped set is copied up front so later changes by the caller don't alter what the
    // callback receives. Expected keys for parsing come from the files actually packed into the
    // body.
    private void send(String str, MultipartBody multipartBody, Set<String> set, Callback2 callback2) {
        Set<String> copyOf = copyOf(set);
        try {
            // elapsedRealtime is monotonic, so the measured duration ignores wall-clock changes.
            long startTime = SystemClock.elapsedRealtime();
            buildRequest(str, multipartBody).enqueue(new DownloadCallback() {
                @Override
                public void onSuccess(DownloadResult response) {
                    UploadResult response2 = new UploadResult();

                    try {
                        // If parsing throws, the fresh empty result is kept and only gains a
                        // message.
                        response2 = parseResponse(response, fileNames(multipartBody));
                    } catch (Throwable unused) {
                        setMessageIfEmpty(response2, "response body is not a JSON object");
                    }

                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                    if (!TextUtils.isEmpty(response2.users)) {
                        // A fixed code -101 is reported together with the message and elapsed
                        // time.
                        PreloadReporter.report(-101, response2.users, elapsed);
                    }

                    notifyCallback(callback2, response2.succeeded, copyOf, response2.failed);
                }

                @Override
                public void onFailure(int i, String str, Throwable th) {
                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                    // The supplied message is preferred; the throwable's message is used only when
                    // the supplied one is empty and a throwable exists.
                    if (!TextUtils.isEmpty(str) || th == null) {
                        PreloadReporter.report(i, str, elapsed);
                    } else {
                        PreloadReporter.report(i, th.getMessage(), elapsed);
                    }

                    notifyCallback(callback2, Collections.EMPTY_SET, copyOf, Collections.EMPTY_MAP);
                }
            });
        } catch (Throwable unused) {
            // If building or enqueuing throws synchronously, the callback still fires with nothing
            // succeeded.
            notifyCallback(callback2, Collections.EMPTY_SET, copyOf, Collections.EMPTY_MAP);
        }
    }

    private CallBuilder buildRequest(String str, MultipartBody multipartBody) {
        // The Content-Type must carry the same boundary used when writing the parts, or the server
        // cannot split them.
        String str2 = "multipart/form-data; boundary=" + multipartBody.boundary;
        return Downloader.newRequest(str).body(str2, multipartBody.gzipped).header("Content-Type", str2).header("Content-Encoding", "gzip");
    }

    // Each file is streamed into the gzip stream, but the whole compressed body is held in memory.
    private byte[] gzipBody(String str, List<ImageCache.CacheFile> list) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gZIPOutputStream = null;
        try {
            gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            for (ImageCache.CacheFile cacheFile : list) {
                writeFilePart(gZIPOutputStream, str, cacheFile);
            }
            writeClosingBoundary(gZIPOutputStream, str);
            // finish writes the gzip trailer; without it toByteArray would return an incomplete
            // stream.
            gZIPOutputStream.finish();
            return byteArrayOutputStream.toByteArray();
        } finally {
            closeQuietly(gZIPOutputStream);
        }
    }

    // Part layout: boundary line, a disposition naming the field files with the key as filename, a
    // content type, a blank line, the raw file bytes and a closing CRLF.
    private void writeFilePart(OutputStream outputStream, String str, ImageCache.CacheFile cacheFile) throws IOException {
        writeString(outputStream, CommonUtils.concatThree("--", str, "\r\n"));
        writeString(outputStream, UrlBuilder.append(new StringBuilder("Content-Disposition: form-data; name=\"files\"; filename=\""), cacheFile.key, "\"\r\n"));
        writeString(outputStream, "Content-Type: application/octet-stream\r\n");
        writeString(outputStream, "\r\n");
        copyFile(cacheFile.file, outputStream);
        writeString(outputStream, "\r\n");
    }

    private void writeClosingBoundary(OutputStream outputStream, String str) throws IOException {
        // The trailing -- after the boundary marks the end of the multipart body.
        writeString(outputStream, CommonUtils.concatThree("--", str, "--\r\n"));
    }

    private void writeString(OutputStream outputStream, String str) throws IOException {
        // A null string is written as nothing.
        if (str == null) {
            str = "";
        }
        outputStream.write(str.getBytes(ASCII));
    }

    // Copies in 16 KiB chunks until read returns -1, then closes the input in finally.
    private void copyFile(File file, OutputStream outputStream) throws IOException {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            byte[] bArr = new byte[16384];
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read == -1) {
                    return;
                }
                outputStream.write(bArr, 0, read);
            }
        } finally {
            closeQuietly(fileInputStream);
        }
    }

    private boolean isInvalidFile(ImageCache.CacheFile cacheFile) {
        // A file is invalid when it is missing, not a regular file, has a non-positive size, or
        // its length on disk differs from the recorded size; this keeps the byte budget in
        // buildBody accurate.
        return cacheFile.file == null || !cacheFile.file.isFile() || cacheFile.size <= 0 || cacheFile.file.length() != cacheFile.size;
    }

    private void addName(Set<String> set, ImageCache.CacheFile cacheFile) {
        // Files with an empty key cannot be named, so they are not reported as skipped.
        if (set == null || cacheFile == null || TextUtils.isEmpty(cacheFile.key)) {
            return;
        }

        set.add(cacheFile.key);
    }

    // Builds the key set that parseResponse matches response items against.
    private Set<String> fileNames(MultipartBody multipartBody) {
        HashSet<String> hashSet = new HashSet<>();
        if (multipartBody == null || multipartBody.files == null) {
            return hashSet;
        }

        Iterator<ImageCache.CacheFile> it = multipartBody.files.iterator();
        while (it.hasNext()) {
            ImageCache.CacheFile cacheFile = it.next();
            if (cacheFile != null && !TextUtils.isEmpty(cacheFile.key)) {
                hashSet.add(cacheFile.key);
            }
        }
        return hashSet;
    }

    private Set<String> copyOf(Set<String> set) {
        if (set == null) {
            return new HashSet<>();
        }
        return new HashSet<>(set);
    }

    private Map<String, Integer> copyMap(Map<String, Integer> map) {
        if (map == null) {
            return new HashMap<>();
        }
        return new HashMap<>(map);
    }

    // The callback receives fresh copies it may change freely, and any exception it throws is
    // swallowed.
    private void notifyCallback(Callback2 callback2, Set<String> set, Set<String> set2, Map<String, Integer> map) {
        if (callback2 == null) {
            return;
        }
        try {
            callback2.onResult(copyOf(set), copyOf(set2), copyMap(map));
        } catch (Throwable unused) {
        }
    }

    private void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            // An IOException on close is ignored because the data has already been written or
            // read.
            closeable.close();
        } catch (IOException unused) {
        }
    }
}
