/*
 * An image view whose scroll position follows its own Scroller, so a scroll started on that
 * scroller pans the picture frame by frame.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Scroller;

/** The about screen's long splash picture, scrolled slowly by its scroller. */
public final class SplashView extends ImageView {
    public final Scroller scroller;

    public SplashView(Context context) {
        super(context);
        this.scroller = new Scroller(context);
        // MATRIX draws the picture unscaled from the top-left, so scrolling reveals the parts
        // outside the view.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current offset until the scroll is done.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }
}
