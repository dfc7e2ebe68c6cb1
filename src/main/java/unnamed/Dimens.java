/*
 * Caches the system display density and one shared Canvas as static values. It also creates
 * ARGB_8888 bitmaps, retrying after an OutOfMemoryError.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public abstract class Dimens {
    public static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    public static final Canvas sharedCanvas = new Canvas();

    /**
     * Width i and height i2 go to Bitmap.createBitmap; i3 is the number of retries left. For
     * example, i3 = 2 allows three attempts, with a GC request before each retry, and returns null
     * once i3 reaches 0.
     */
    public static Bitmap createBitmapSafely(int i, int i2, int i3) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        try {
            return Bitmap.createBitmap(i, i2, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (i3 <= 0) {
                return null;
            }
            // retry after a collection while attempts remain
            System.gc();
            return createBitmapSafely(i, i2, i3 - 1);
        }
    }
}
