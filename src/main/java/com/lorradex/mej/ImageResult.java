/*
 * Carries one image result, either as encoded bytes or as a Bitmap, plus an int the creator
 * supplies (ImageLoader passes the parsed image size). getData encodes a bitmap-only result
 * through BitmapCodec on first use and keeps the bytes in data, so later calls and isGif see them.
 */
package com.lorradex.mej;

import android.graphics.Bitmap;

import com.lorradex.ofd.BitmapCodec;
import com.lorradex.zs.ClassMetadata;

import java.util.List;
import java.util.Map;

@ClassMetadata(value = {0, 1, 474, 57})
public class ImageResult {
    public byte[] data;
    public Bitmap bitmap;
    public int format;
    public List<Object> frames;
    public Map<String, String> headers;

    public ImageResult(byte[] data, int format) {
        this.bitmap = null;
        this.frames = null;
        this.headers = null;
        this.data = data;
        this.format = format;
    }

    // A bitmap counts as data on its own; otherwise a null or zero-length byte array gives false.
    public boolean hasData() {
        if (this.bitmap != null) {
            return true;
        }
        byte[] bytes = this.data;
        return bytes != null && bytes.length > 0;
    }

    public int getFormat() {
        return this.format;
    }

    // Looks only at data, so a result built from a Bitmap reports false until getData has filled
    // the bytes.
    public boolean isGif() {
        // GIF data starts with the ASCII bytes "GIF"
        byte[] bytes = this.data;
        return bytes != null && bytes.length >= 3 && bytes[0] == 71 && bytes[1] == 73 && bytes[2] == 70;
    }

    // An OutOfMemoryError during compression is swallowed and null is returned. Because data stays
    // null, the next call tries again.
    public byte[] getData() {
        try {
            if (this.data == null) {
                this.data = BitmapCodec.compress(this.bitmap);
            }
        } catch (OutOfMemoryError ignored) {
        }
        return this.data;
    }

    public ImageResult(Bitmap bitmap, int format) {
        this.data = null;
        this.frames = null;
        this.headers = null;
        this.bitmap = bitmap;
        this.format = format;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }
}
