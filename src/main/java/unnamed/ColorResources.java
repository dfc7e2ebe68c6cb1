/*
 * Copies a picture into the shared Pictures folder, under an album subfolder, through MediaStore
 * and reports the outcome through a callback. An image row is inserted first, and then the bytes
 * are streamed into it. A failed copy deletes the row again, so no empty image is left behind.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saving a picked picture to the device's album (only the member the built code uses; the other
 * statics that share this holder's name in the decompiled files are Compose's colour resources).
 */
public final class ColorResources {
    private ColorResources() {
    }

    /**
     * Copies the picture at uri into MediaStore's Pictures/album as a new image; callback gets true
     * once it is there, false when it could not be read or written.
     */
    public static void saveToAlbum(Context context, Uri uri, String album, UploadCallback callback) {
        ContentValues values = new ContentValues();
        // The millisecond timestamp keeps names apart within an album; for example, album "hm"
        // gives hm_<millis>.jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, album + "_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // MediaStore uses RELATIVE_PATH from Android 10 on.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + album);
        ContentResolver resolver = context.getContentResolver();
        Uri target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        boolean saved = false;
        // A null insert skips the copy, and the callback gets false.
        if (target != null) {
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = resolver.openOutputStream(target)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                saved = true;
            } catch (Exception e) {
                resolver.delete(target, null, null);
            }
        }
        callback.invoke(saved);
    }
}
