/*
 * A static field carries one Bitmap from the code that makes it to the screen that shows it, and
 * the private constructor means the class is never instantiated.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Hands a made picture (a face-off result) to DisplayBitmapActivity, which shows it and clears
 * the holder when it closes.
 */
public final class BitmapHolder {
    public static Bitmap bitmap;

    private BitmapHolder() {
    }
}
