/*
 * Groups media storage helpers built on ContentResolver, MediaStore and DownloadManager. Downloads
 * accept only http/https URIs. They are queued into the public Music directory, and
 * DownloadProgressPoller is then launched on the shared scope, holding only a weak reference to
 * the callback. The other helpers delete a content URI, build an .mp3 name for an Opera, look up
 * an audio URI by display name and save a Bitmap as a JPEG image. Failures are reported as false,
 * as null, or as a null callback result rather than thrown, apart from errors the cursor lookup
 * rethrows.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.prinolio.yue.R;
import com.telnovan.huangmei.data.model.Opera;

import java.io.OutputStream;
import java.lang.ref.WeakReference;

public abstract class MediaFiles {
    /**
     * One coroutine scope shared by every download poll, created once in the static block from
     * DefaultDispatcher.shared and a new job.
     */
    public static final CoroutineScopeImpl scope;

    static {
        JobHandle job = ComposableLayout.newJob();
        IoDispatcher dispatcher = Dispatchers2.io;
        scope = ColorResources.newScopeWithDefaultDispatcher(RangeUtils.foldKeys(DefaultDispatcher.shared, job));
    }

    /**
     * Returns true only when the resolver reports at least one deleted row; any exception is
     * logged and reported as false.
     */
    public static boolean deleteUri(Context context, Uri uri) {
        try {
            int rowsDeleted = context.getContentResolver().delete(uri, null, null);
            Object lock = AppLogger.lock;
            DeviceCompatHelper.appendLog("删除 uri = " + uri + " 结果 row = " + rowsDeleted);
            return rowsDeleted > 0;
        } catch (Exception e) {
            Object lock2 = AppLogger.lock;
            DeviceCompatHelper.appendLog(e);
            return false;
        }
    }

    public static void downloadFile(String fileName, Uri uri, BooleanCallback callback, Context context) {
        String scheme = uri.getScheme();
        Unit result = null;
        if (scheme != null) {
            if (!AppUtils.listOf(new String[]{"http", "https"}).contains(scheme)) {
                callback.onResult(null);
                return;
            }
            result = Unit.INSTANCE;
        }
        if (result == null) {
            callback.onResult(null);
            return;
        }
        // getClass throws if the download service is unavailable, before any request is built.
        Object systemService = context.getSystemService("download");
        systemService.getClass();
        DownloadManager downloadManager = (DownloadManager) systemService;
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(context.getString(R.string.downloading));
        // 0 is DownloadManager.Request.VISIBILITY_VISIBLE.
        request.setNotificationVisibility(0);
        // allowScanningByMediaScanner is called only below API 29, where the platform still uses
        // it.
        if (Build.VERSION.SDK_INT < 29) {
            request.allowScanningByMediaScanner();
        }
        try {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, fileName);
            long downloadId = downloadManager.enqueue(request);
            // The poller gets a weak reference, so a queued download does not keep the callback
            // object reachable.
            WeakReference reference = new WeakReference(callback);
            ContextRunner.launch(scope, null, null, new DownloadProgressPoller(reference, downloadId, downloadManager, null), 3);
        } catch (NullPointerException e) {
            callback.onResult(null);
            CommonUtils.executeWithContext(context, "下载失败", ComposableLayout.mainExecutor(context));
        } catch (Exception e) {
            callback.onResult(null);
            CommonUtils.executeWithContext(context, "下载失败", ComposableLayout.mainExecutor(context));
        }
    }

    /**
     * Builds title_artist-hash.mp3 from the last six characters returned by md5Tail of the URL;
     * string concatenation turns a null artist or URL into the text null, for example
     * A_B-null.mp3.
     */
    public static String buildFileName(Opera opera) {
        String artist = opera.artist;
        String title = opera.getTitle();
        String url = opera.url;
        return title + "_" + artist + "-" + (url != null ? DeviceCompatHelper.md5Tail(6, url) : null) + ".mp3";
    }

    /**
     * Looks for an exact display-name match in external audio and returns the content URI of the
     * first row. It returns null when there is no match or the query returns no cursor;
     * getColumnIndexOrThrow fails fast if _id is missing.
     */
    public static Uri findAudioUri(Context context, String fileName) {
        String[] projection = {"_id", "_display_name"};
        String[] selectionArgs = {fileName};
        ContentResolver resolver = context.getContentResolver();
        Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = resolver.query(contentUri, projection, "_display_name == ?", selectionArgs, null);
        if (cursor != null) {
            Uri uri = null;
            try {
                cursor.getColumnIndexOrThrow("_id");
                if (cursor.moveToFirst()) {
                    uri = ContentUris.withAppendedId(contentUri, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                    uri.getClass();
                    String.valueOf(uri);
                }
            } catch (Throwable e) {
                // Close the cursor while keeping the original failure
                DramaCard.closeWithCause(cursor, e);
                throw e;
            }
            // The cursor is closed here on the normal path; the catch block closes it through
            // closeWithCause before rethrowing.
            cursor.close();
            return uri;
        }
        return null;
    }

    /**
     * The image name comes from md5Tail(16, sourceUrl) plus .jpg, so the same source URL always
     * produces the same display name.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String sourceUrl) {
        context.getClass();
        bitmap.getClass();
        sourceUrl.getClass();
        String fileName = CommonUtils.concatTwo(DeviceCompatHelper.md5Tail(16, sourceUrl), ".jpg");
        ContentValues values = new ContentValues();
        values.put("_display_name", fileName);
        values.put("mime_type", "image/jpeg");
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // When insert or openOutputStream returns null, the method returns false without
            // writing any bytes.
            if (uri == null) {
                return false;
            }
            OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
            if (outputStream == null) {
                return false;
            }
            boolean compressed;
            try {
                // Quality 100 is the maximum JPEG quality; the method returns whatever compress
                // reports, and any Exception from insert, open or close becomes false.
                compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } catch (Throwable e) {
                DramaCard.closeWithCause(outputStream, e);
                throw e;
            }
            outputStream.close();
            return compressed;
        } catch (Exception e) {
            return false;
        }
    }
}
