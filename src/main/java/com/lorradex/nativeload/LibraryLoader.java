/*
 * Fetches named native libraries, checks each against an expected MD5 for the process's ABI, and
 * loads it with System.load. downloadAndLoad chooses the 32- or 64-bit checksum table and builds a
 * URL from the base URL, library name and checksum. It first tries loadLocked on the cached copy
 * in the ".so" cache directory. Only a missing or mismatching copy makes it enqueue a download,
 * whose callback checks the file again, renames it into place, loads it and reports the outcome.
 * Both paths hold an exclusive lock on a per-library ".lock" file while they inspect or replace
 * the library.
 */
package com.lorradex.nativeload;

import android.os.Process;
import android.text.TextUtils;

import com.lorradex.app.AppContext;
import com.lorradex.crypto.Decryptor;
import com.lorradex.digest.Md5Util;
import com.lorradex.download.DownloadCallback;
import com.lorradex.download.DownloadResult;
import com.lorradex.meta.ClassTag;
import com.lorradex.net.Downloader;
import com.lorradex.report.AdRegistry;
import com.lorradex.storage.CacheDirProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.UrlBuilder;

@ClassTag(data = {0, 1, 187, 39})
public final class LibraryLoader {

    public static final String encryptedBaseUrl;
    // 0 means not yet computed, 1 a 64-bit process and 2 a 32-bit one; two threads racing to fill
    // it only store the same value.
    public static volatile int archCache;
    // Keys are library names without the "lib" prefix or ".so" suffix, and values are expected MD5
    // strings compared with TextUtils.equals.
    public static final Map<String, String> md5Map32;
    public static final Map<String, String> md5Map64;

    // Returns 3 when System.load succeeded, 6 otherwise.
    private static int loadNative(String path) {
        try {
            // Catching Throwable means any failure, including a link error raised inside the
            // invoked method, maps to 6 instead of propagating.
            System.class.getDeclaredMethod("load", String.class).invoke(null, path);
            return 3;
        } catch (Throwable e) {
            return 6;
        }
    }

    // putOpt skips null values, so a null msg or md5 is simply absent from the JSON, and a
    // JSONException is swallowed so the report is still sent.
    private static void sendReport(String libName, boolean success, boolean isLoad, String msg, String md5, Throwable error) {
        JSONObject extra = new JSONObject();
        try {
            extra.putOpt("lib", libName);
            extra.putOpt("msg", msg);
            extra.putOpt("is_load", isLoad);
            extra.putOpt("success", success);
            extra.putOpt("md5", md5);
            if (error != null) {
                extra.putOpt("error", error.getMessage());
            }
        } catch (Exception ignored) {
        }
        AdRegistry.getInstance().report("so_download", extra, error);
    }

    public static void reportResult(String libName, boolean success, boolean isLoad, String msg, String md5, Throwable error) {
        sendReport(libName, success, isLoad, msg, md5, error);
    }

    private static boolean is64Bit() {
        if (archCache == 0) {
            archCache = Process.is64Bit() ? 1 : 2;
        }
        return archCache == 1;
    }

    public static int downloadAndLoad(String libName) {
        // The 32-bit table has a single entry, so every other name in a 32-bit process ends at the
        // empty-checksum check.
        Map<String, String> md5Map = is64Bit() ? md5Map64 : md5Map32;
        String md5 = md5Map.get(libName);
        // Code 1 means no known checksum, and nothing is looked up on disk or downloaded.
        if (TextUtils.isEmpty(md5)) {
            return 1;
        }

        String soFileName = "lib" + libName;
        StringBuilder builder = new StringBuilder();
        // For name "x" and checksum h the URL becomes the base URL followed by "7814/libx/h.so".
        UrlBuilder.appendAll(builder, encryptedBaseUrl, "7814/", soFileName, "/");
        String url = UrlBuilder.appendAndBuild(builder, md5, ".so");

        File outputDir = CacheDirProvider.getDir(AppContext.getContext(), ".so", 0);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        File destFile = new File(outputDir, soFileName + ".so");
        File lockFile = new File(outputDir, soFileName + ".lock");
        // Process id plus millisecond time keeps concurrent downloads from writing the same temp
        // file, for example "libx.so.tmp.1234.<millis>".
        String tempFileName = destFile.getName() + ".tmp." + Process.myPid() + "." + System.currentTimeMillis();

        int loadResult = loadLocked(destFile, lockFile, md5);
        // Only 5 (no file) and 4 (stale file removed) start a download; 2 means another holder has
        // the lock, and 6 means a matching file failed to load, which a fresh copy would not
        // change.
        if (loadResult == 5 || loadResult == 4) {
            downloadLibrary(libName, url, outputDir, destFile, lockFile, tempFileName, md5);
        }
        // This is the code from before any download, so a download's outcome reaches only the
        // report, never the caller.
        return loadResult;
    }

    public static int loadLibrary(String path) {
        return loadNative(path);
    }

    // Returns 2 when the lock is held elsewhere, 4 when a stale file was removed,
    // 5 when nothing usable is present, otherwise the load result.
    private static int loadLocked(File destFile, File lockFile, String md5) {
        // Starting at 5 makes an absent file, or a failure before the checksum step, report
        // "nothing usable".
        int result = 5;
        try {
            FileOutputStream out = new FileOutputStream(lockFile);
            try {
                FileLock lock = null;
                try {
                    // tryLock does not block; when this JVM already holds an overlapping lock it
                    // throws, which is also treated as 2.
                    lock = out.getChannel().tryLock();
                } catch (Exception ignored) {
                    return 2;
                }
                if (lock == null) return 2;

                try {
                    if (destFile.exists()) {
                        String fileMd5 = Md5Util.md5Of(destFile);
                        if (TextUtils.equals(fileMd5, md5)) {
                            // Returning here still runs both finally blocks, so the lock is
                            // released and the stream closed before the caller sees 3 or 6.
                            return loadNative(destFile.getAbsolutePath());
                        } else {
                            result = 4;
                            // The wrong file is removed so the download path can rename the new
                            // one into place.
                            destFile.delete();
                        }
                    }
                } finally {
                    try {
                        lock.release();
                    } catch (IOException ignored) {}
                }
            } finally {
                out.close();
            }
        } catch (Throwable ignored) {
            // A failure after the stale file was removed returns 4, so the caller still downloads.
            return result;
        }
        return result;
    }

    private static void downloadLibrary(String libName, String url, File outputDir, File destFile, File lockFile, String tempFileName, String md5) {
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onSuccess(DownloadResult dlResult) {
                boolean downloaded = false;
                boolean isLoaded = false;
                File tempFile = null;
                String errorMsg = null;
                Throwable error = null;

                try {
                    downloaded = dlResult.isSuccess();
                    tempFile = dlResult.getFile();
                    // A failed or missing download never touches the lock and is reported as "file
                    // not exists".
                    if (!downloaded || tempFile == null || !tempFile.exists()) {
                        isLoaded = true;
                        errorMsg = "file not exists";
                    } else {
                        // The checksum is examined again under the lock because another process
                        // may have installed the library while this download ran.
                        try (FileOutputStream out = new FileOutputStream(lockFile)) {
                            FileLock lock = null;
                            try {
                                lock = out.getChannel().tryLock();
                                if (lock == null) {
                                    errorMsg = "file lock is null";
                                }
                            } catch (Exception e) {
                                errorMsg = "file lock failed";
                                error = e;
                            }

                            if (lock != null) {
                                try {
                                    // An existing library with a wrong checksum is removed and replaced by the download.
                                    boolean md5Match = false;
                                    if (destFile.exists()) {
                                        String fileMd5 = Md5Util.md5Of(destFile);
                                        md5Match = TextUtils.equals(fileMd5, md5);
                                        if (!md5Match) {
                                            destFile.delete();
                                        }
                                    }
                                    // When a valid copy is already present it is loaded, and the
                                    // downloaded file is discarded in the finally block.
                                    if (md5Match) {
                                        destFile.setReadOnly();
                                        if (loadLibrary(destFile.getAbsolutePath()) == 3) {
                                            isLoaded = true;
                                        }
                                    } else {
                                        // The download must match the expected checksum before it
                                        // may replace the destination; a mismatch leaves no
                                        // library on disk.
                                        String downloadedMd5 = Md5Util.md5Of(tempFile);
                                        if (TextUtils.equals(downloadedMd5, md5)) {
                                            // The temp file was written into outputDir, so the
                                            // rename stays within one directory.
                                            if (tempFile.renameTo(destFile)) {
                                                destFile.setReadOnly();
                                                if (loadLibrary(destFile.getAbsolutePath()) == 3) {
                                                    isLoaded = true;
                                                }
                                                // The message is cleared after a successful rename
                                                // even if loading fails, so such a report carries
                                                // isLoaded false with no message.
                                                errorMsg = null;
                                            } else {
                                                errorMsg = "rename failed";
                                                isLoaded = false;
                                            }
                                        } else {
                                            errorMsg = "file md5 mismatch";
                                            isLoaded = false;
                                        }
                                    }
                                } finally {
                                    try {
                                        lock.release();
                                    } catch (IOException ignored) {}
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    // Any IOException leaving the block, not only one from closing the stream, is
                    // reported under this message.
                    error = e;
                    errorMsg = "file lock close failed";
                } catch (Throwable e) {
                    error = e;
                } finally {
                    // After a successful rename the temp file no longer exists, so only leftover
                    // downloads are deleted here.
                    if (tempFile != null && tempFile.exists()) {
                        String tempPath = tempFile.getAbsolutePath();
                        if (!TextUtils.equals(tempPath, destFile.getAbsolutePath())) {
                            tempFile.delete();
                        }
                    }
                }
                // downloaded tells whether the transfer succeeded, and isLoaded whether
                // System.load returned 3.
                reportResult(libName, downloaded, isLoaded, errorMsg, md5, error);
            }

            @Override
            public void onFailure(int state, String msg, Throwable error) {
                // Transfer failures are reported as neither downloaded nor loaded, with the
                // downloader's own message.
                reportResult(libName, false, false, msg, md5, error);
            }
        };

        // The file is saved under the temp name inside the library directory, and every install
        // step happens in the callback.
        Downloader.create(url, outputDir.getAbsolutePath(), tempFileName).enqueue(callback);
    }

    static {
        // The base URL is decrypted once, when the class is initialized.
        encryptedBaseUrl = Decryptor.decrypt("3fc9d92afe951d5c9c48c4a6715489f10a92492eabd3c612a/ol8CJox9V/smObhSQ9mIwHhjia02D08qHL0TycLa5WO03qiDQoqke+ZbRPhHLxOKqnCvAEszjzXzP+HFGIKTS6DNuef6cnVnVkPFbilyZg=");
        archCache = 0;

        Map<String, String> map32 = new HashMap<>();
        map32.put("pangleflipped", "ce083004b6e0680ae601053b1f5a8e0c");
        md5Map32 = map32;

        // Seven libraries are listed for 64-bit processes, each under a checksum different from
        // any 32-bit entry of the same name.
        Map<String, String> map64 = new HashMap<>();
        map64.put("pangleflipped", "6b24926bfac30aee987d585210e53473");
        map64.put("panglearmor", "c2370107f7ee4d22ecd273f1c4f75823");
        map64.put("tt_ugen_layout", "e42a1506f4a5f1770349b0b05f51ddba");
        map64.put("avmdl_lite", "fb68074426398737e50cd5ffbf8691e1");
        map64.put("Pglbizssdk_ml", "b2daffeb842e5654a9475517e9601f23");
        map64.put("tobEmbedEncrypt", "b56fc04645141887a4b2eb4c20aabb69");
        map64.put("ttmplayer_lite", "19cbcab212641551ea7efa8f814f02df");
        md5Map64 = map64;
    }
}
