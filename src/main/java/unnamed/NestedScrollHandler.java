/*
 * Declares nested-scroll callbacks for starting, accepting, pre-scrolling, scrolling and stopping;
 * pre-scroll reports the amounts it used through the consumed array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollHandler {
    public void nestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
    public void nestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
    public void nestedScrollAccepted(View child, View target, int axes, int type);
    public boolean startNestedScroll(View child, View target, int axes, int type);
    public void stopNestedScroll(int type, View target);
}
