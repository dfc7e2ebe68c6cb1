/*
 * Maps a descendant view's bounds into a CoordinatorLayout's coordinate space. getDescendantRect
 * starts from the view's own width and height, builds a matrix through prependViewOffsets from
 * each ancestor's position, scroll and transform, maps the rect through it and rounds the result
 * back to ints. The Matrix and RectF are kept in ThreadLocal caches, so after the first call on a
 * thread they are reused rather than allocated.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewRectMapper {
    public static final ThreadLocal<Matrix> matrixCache;
    public static final ThreadLocal<RectF> rectFCache;

    static {
        matrixCache = new ThreadLocal<Matrix>();
        rectFCache = new ThreadLocal<RectF>();
    }

    public static void getDescendantRect(final CoordinatorLayout coordinatorLayout, final View view, final Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        ThreadLocal<Matrix> local = ViewRectMapper.matrixCache;
        Matrix m = local.get();
        if (m == null) {
            m = new Matrix();
            local.set(m);
        } else {
            // Clears any transform left on this thread's cached matrix by an earlier call.
            m.reset();
        }
        prependViewOffsets(coordinatorLayout, view, m);
        ThreadLocal<RectF> local2 = ViewRectMapper.rectFCache;
        RectF rectF = local2.get();
        if (rectF == null) {
            rectF = new RectF();
            local2.set(rectF);
        }
        rectF.set(rect);
        m.mapRect(rectF);
        // Adding 0.5 before truncating rounds non-negative edges to the nearest pixel: 10.6
        // becomes 11 and 10.4 becomes 10.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    public static void prependViewOffsets(final CoordinatorLayout coordinatorLayout, final View view, final Matrix matrix) {
        final ViewParent parent = view.getParent();
        // Recursion stops at the coordinator or at a parent that is not a View; each ancestor's
        // offsets go in first and its scroll is then subtracted, so the matrix maps from the view
        // to the coordinator.
        if (parent instanceof View && parent != coordinatorLayout) {
            final View view2 = (View) parent;
            prependViewOffsets(coordinatorLayout, view2, matrix);
            matrix.preTranslate((float) (-view2.getScrollX()), (float) (-view2.getScrollY()));
        }
        matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
        final Matrix matrix2 = view.getMatrix();
        // Concatenates the view's own transform only when it is not the identity.
        if (!matrix2.isIdentity()) {
            matrix.preConcat(matrix2);
        }
    }
}
