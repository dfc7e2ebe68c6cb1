/*
 * A ViewGroup that opts out of layout: requestLayout, forceLayout and onLayout do nothing, it
 * measures as 0 by 0 and reports no children. It returns null from invalidateChildInParent, so
 * invalidation climbs no further than it. drawChildWithCanvas draws a child onto the Canvas held
 * by a tc.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class NoLayoutViewGroup extends ViewGroup {

    /**
     * canvasHolder must be a tc or the cast throws ClassCastException; drawing uses that object's
     * canvas, not uc.a.
     */
    public final void drawChildWithCanvas(pd0 canvasHolder, View child, long drawingTime) {
        Canvas canvas2 = uc.a;
        Canvas canvas = ((tc) canvasHolder).a;

        super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public final void requestLayout() {
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        return null;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void forceLayout() {
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    public NoLayoutViewGroup(Context context) {
        super(context);
    }
}
