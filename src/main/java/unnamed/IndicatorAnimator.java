/*
 * A ValueAnimator that carries the rectangle, view, paint and segments for an indicator; on start,
 * it asks its DrawingView to redraw those bounds. The sizes are fixed from screen density and
 * rounded to whole pixels.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;

public final class IndicatorAnimator extends ValueAnimator {
    public Rect bounds;
    public DrawingView drawingView;
    public Paint paint;
    public Segment[] segments;
    public static final AccelerateInterpolator interpolator = new AccelerateInterpolator(0.6f);
    /**
     * Math.round gives whole pixels, for example 5.0f at density 2.0 gives 10, and at density 1.5
     * the value 7.5 rounds up to 8.
     */
    public static final float dotSize = Math.round(Dimens.density * 5.0f);
    public static final float indicatorSize = Math.round(Dimens.density * 20.0f);
    public static final float gapSize = Math.round(Dimens.density * 2.0f);
    public static final float strokeSize = Math.round(Dimens.density * 1.0f);

    @Override // android.animation.ValueAnimator, android.animation.Animator
    public final void start() {
        // drawingView must be set before start; super.start runs first so the animator is already
        // running when the redraw is requested.
        super.start();
        this.drawingView.invalidate(this.bounds);
    }
}
