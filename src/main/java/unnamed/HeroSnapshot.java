/*
 * Immutable holder read by HeroTransitionRunnable. The bitmap and scaleType build the flying
 * ImageView, left, top, width and height give its starting place and size, and end is the rect it
 * scales and moves into. A null scaleType is drawn as CENTER_CROP.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.widget.ImageView;

/** The hero image's flight: from (left, top, width, height) in host coordinates to end. */
public final class HeroSnapshot {
    public final Bitmap bitmap;
    public final ImageView.ScaleType scaleType;
    public final int left;
    public final int top;
    public final int width;
    public final int height;
    public final RectF end;

    public HeroSnapshot(Bitmap bitmap, ImageView.ScaleType scaleType, int left, int top, int width, int height, RectF end) {
        this.bitmap = bitmap;
        this.scaleType = scaleType;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.end = end;
    }
}
