/*
 * Turns bitmaps into byte arrays for WeChat share thumbnails. toBytes encodes lossless PNG at full
 * size. compressBitmap encodes JPEG and steps the quality down to get under 32 KB.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Thumbnail bytes for WeChat share messages (WeChat rejects thumbData over 32 KB). */
public final class WxThumbs {
    private WxThumbs() {
    }

    /** The bitmap as PNG bytes. */
    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The bitmap as JPEG bytes, lowering the quality step by step until they are below 32 KB. */
    public static byte[] compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() >= 32 * 1024 && quality > 1) {
            // Quality drops in steps of 10 down to 30, then steps of 2 down to 10, then steps of
            // 1: 100, 90 … 30, 28 … 10, 9 … 1. That is at most 27 encodings. At quality 1 the
            // bytes are returned even if they are still 32 KB or more.
            quality = quality > 30 ? quality - 10 : (quality > 10 ? quality - 2 : quality - 1);
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
