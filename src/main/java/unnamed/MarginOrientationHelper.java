/*
 * Answers start, end, size and padding questions along one axis of a ListLayoutManager, choosing
 * the axis by mode. Mode 0 uses left/right, width and horizontal offsets; any other value uses
 * top/bottom, height and vertical offsets. Decorated edges combine the child's position, its
 * ListLayoutParams decoration insets and its margins. The transformed-bounds methods write into
 * the tmpRect inherited from the base class, so each result is read right after the call that
 * fills it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class MarginOrientationHelper extends OrientationHelperBase {
    /**
     * Axis selector: 0 means horizontal, and every other value falls to the vertical default
     * branch.
     */
    public final int mode;

    public MarginOrientationHelper(ListLayoutManager layoutManager, int mode) {
        super(layoutManager);
        this.mode = mode;
    }

    /**
     * End edge including decoration and margin, for example right 200 plus right inset 4 plus
     * right margin 8 gives 212.
     */
    @Override
    public final int getDecoratedEnd(View view) {
        switch (this.mode) {
            case 0:
                ViewGroup.MarginLayoutParams params = (ListLayoutParams) view.getLayoutParams();
                ((ListLayoutManager) this.layoutManager).getClass();
                return view.getRight() + ((ListLayoutParams) view.getLayoutParams()).decorInsets.right + params.rightMargin;
            default:
                ViewGroup.MarginLayoutParams params2 = (ListLayoutParams) view.getLayoutParams();
                ((ListLayoutManager) this.layoutManager).getClass();
                return view.getBottom() + ((ListLayoutParams) view.getLayoutParams()).decorInsets.bottom + params2.bottomMargin;
        }
    }

    /**
     * Size along the axis: the manager's decorated measured size plus both margins, for example
     * 100 + 8 + 8 = 116 horizontally.
     */
    @Override
    public final int getDecoratedMeasurement(View view) {
        switch (this.mode) {
            case 0:
                ViewGroup.MarginLayoutParams params = (ListLayoutParams) view.getLayoutParams();
                ((ListLayoutManager) this.layoutManager).getClass();
                return ListLayoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            default:
                ViewGroup.MarginLayoutParams params2 = (ListLayoutParams) view.getLayoutParams();
                ((ListLayoutManager) this.layoutManager).getClass();
                return ListLayoutManager.getDecoratedMeasuredHeight(view) + params2.topMargin + params2.bottomMargin;
        }
    }

    /**
     * Same sum as getDecoratedMeasurement, but on the cross axis: height and vertical margins for
     * mode 0, width and horizontal margins otherwise.
     */
    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        switch (this.mode) {
            case 0:
                ViewGroup.MarginLayoutParams params = (ListLayoutParams) view.getLayoutParams();
                ((ListLayoutManager) this.layoutManager).getClass();
                return params.topMargin + ListLayoutManager.getDecoratedMeasuredHeight(view) + params.bottomMargin;
            default:
                ViewGroup.MarginLayoutParams params2 = (ListLayoutParams) view.getLayoutParams();
                ((ListLayoutManager) this.layoutManager).getClass();
                return params2.leftMargin + ListLayoutManager.getDecoratedMeasuredWidth(view) + params2.rightMargin;
        }
    }

    /**
     * Start edge moved outward by the decoration inset and the margin, for example left 50 minus
     * inset 4 minus margin 8 gives 38.
     */
    @Override
    public final int getDecoratedStart(View view) {
        switch (this.mode) {
            case 0:
                ViewGroup.MarginLayoutParams params = (ListLayoutParams) view.getLayoutParams();
                ((ListLayoutManager) this.layoutManager).getClass();
                return (view.getLeft() - ((ListLayoutParams) view.getLayoutParams()).decorInsets.left) - params.leftMargin;
            default:
                ViewGroup.MarginLayoutParams params2 = (ListLayoutParams) view.getLayoutParams();
                ((ListLayoutManager) this.layoutManager).getClass();
                return (view.getTop() - ((ListLayoutParams) view.getLayoutParams()).decorInsets.top) - params2.topMargin;
        }
    }

    /**
     * Full width or height of the manager, with no padding removed.
     */
    @Override
    public final int getEnd() {
        switch (this.mode) {
            case 0:
                return ((ListLayoutManager) this.layoutManager).width;
            default:
                return ((ListLayoutManager) this.layoutManager).height;
        }
    }

    /**
     * Last usable coordinate before the end padding, for example width 1080 minus right padding 16
     * gives 1064.
     */
    @Override
    public final int getEndAfterPadding() {
        switch (this.mode) {
            case 0:
                ListLayoutManager manager = (ListLayoutManager) this.layoutManager;
                return manager.width - manager.getPaddingRight();
            default:
                ListLayoutManager manager2 = (ListLayoutManager) this.layoutManager;
                return manager2.height - manager2.getPaddingBottom();
        }
    }

    @Override
    public final int getEndPadding() {
        switch (this.mode) {
            case 0:
                return ((ListLayoutManager) this.layoutManager).getPaddingRight();
            default:
                return ((ListLayoutManager) this.layoutManager).getPaddingBottom();
        }
    }

    /**
     * Returns the measure mode the manager stores for this axis; getModeInOther returns the cross
     * axis one.
     */
    @Override
    public final int getMode() {
        switch (this.mode) {
            case 0:
                return ((ListLayoutManager) this.layoutManager).widthMode;
            default:
                return ((ListLayoutManager) this.layoutManager).heightMode;
        }
    }

    @Override
    public final int getModeInOther() {
        switch (this.mode) {
            case 0:
                return ((ListLayoutManager) this.layoutManager).heightMode;
            default:
                return ((ListLayoutManager) this.layoutManager).widthMode;
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (this.mode) {
            case 0:
                return ((ListLayoutManager) this.layoutManager).getPaddingLeft();
            default:
                return ((ListLayoutManager) this.layoutManager).getPaddingTop();
        }
    }

    /**
     * Usable length between both paddings, for example 1080 - 16 - 16 = 1048.
     */
    @Override
    public final int getTotalSpace() {
        switch (this.mode) {
            case 0:
                ListLayoutManager manager = (ListLayoutManager) this.layoutManager;
                return (manager.width - manager.getPaddingLeft()) - manager.getPaddingRight();
            default:
                ListLayoutManager manager2 = (ListLayoutManager) this.layoutManager;
                return (manager2.height - manager2.getPaddingTop()) - manager2.getPaddingBottom();
        }
    }

    /**
     * Fills the shared tmpRect with the child's transformed bounds through the manager, then reads
     * only its right or bottom edge.
     */
    @Override
    public final int getTransformedEndWithDecoration(View view) {
        switch (this.mode) {
            case 0:
                ListLayoutManager manager = (ListLayoutManager) this.layoutManager;
                Rect rect = (Rect) this.tmpRect;
                manager.getTransformedBounds(view, rect);
                return rect.right;
            default:
                ListLayoutManager manager2 = (ListLayoutManager) this.layoutManager;
                Rect rect2 = (Rect) this.tmpRect;
                manager2.getTransformedBounds(view, rect2);
                return rect2.bottom;
        }
    }

    /**
     * Uses the same shared tmpRect as the end variant, reading its left or top edge.
     */
    @Override
    public final int getTransformedStartWithDecoration(View view) {
        switch (this.mode) {
            case 0:
                ListLayoutManager manager = (ListLayoutManager) this.layoutManager;
                Rect rect = (Rect) this.tmpRect;
                manager.getTransformedBounds(view, rect);
                return rect.left;
            default:
                ListLayoutManager manager2 = (ListLayoutManager) this.layoutManager;
                Rect rect2 = (Rect) this.tmpRect;
                manager2.getTransformedBounds(view, rect2);
                return rect2.top;
        }
    }

    /**
     * Shifts every attached child by i pixels along this helper's axis only.
     */
    @Override
    public final void offsetChildren(int i) {
        switch (this.mode) {
            case 0:
                ((ListLayoutManager) this.layoutManager).offsetChildrenHorizontal(i);
                return;
            default:
                ((ListLayoutManager) this.layoutManager).offsetChildrenVertical(i);
                return;
        }
    }
}
