/*
 * Scroll listener that, on each scroll, recomputes whether the fast-scroll helper needs
 * scrollbars, along with its thumb positions and sizes, then shows or hides the helper through its
 * state.
 */
package unnamed;

public final class ScrollStateListener extends ScrollListener {

    public final FastScrollHelper owner;

    public ScrollStateListener(FastScrollHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(ScrollingList list, int dx, int dy) {
        int horizontalOffset = list.computeHorizontalScrollOffset();
        int verticalOffset = list.computeVerticalScrollOffset();
        FastScrollHelper fastScroller = this.owner;
        int minimumRange = fastScroller.scrollbarMinimumRange;
        int verticalRange = fastScroller.recyclerView.computeVerticalScrollRange();
        int viewHeight = fastScroller.viewHeight;
        // A scrollbar is needed only when content overflows the view and the view is at least the
        // minimum range; for example, range 4000 and height 1000 with minimum 500 needs one.
        fastScroller.needVerticalScrollbar = verticalRange - viewHeight > 0 && viewHeight >= minimumRange;
        int horizontalRange = fastScroller.recyclerView.computeHorizontalScrollRange();
        int viewWidth = fastScroller.viewWidth;
        boolean needHorizontal = horizontalRange - viewWidth > 0 && viewWidth >= minimumRange;
        fastScroller.needHorizontalScrollbar = needHorizontal;
        boolean needVertical = fastScroller.needVerticalScrollbar;
        if (needVertical || needHorizontal) {
            if (needVertical) {
                float range = (float) viewHeight;
                // Example: height 1000, range 4000 and offset 1000 give centre (500 + 1000) * 1000
                // / 4000 = 375, and thumb height min(1000, 1000000 / 4000) = 250.
                fastScroller.verticalThumbCenterY = (int) ((range / 2.0F + verticalOffset) * range / verticalRange);
                fastScroller.verticalThumbHeight = Math.min(viewHeight, viewHeight * viewHeight / verticalRange);
            }

            if (fastScroller.needHorizontalScrollbar) {
                float range = (float) viewWidth;
                fastScroller.horizontalThumbCenterX = (int) ((range / 2.0F + horizontalOffset) * range / horizontalRange);
                fastScroller.horizontalThumbWidth = Math.min(viewWidth, viewWidth * viewWidth / horizontalRange);
            }

            int state = fastScroller.state;
            // Only states 0 and 1 are moved to 1, and any other state is left as it is; state 0 is
            // restored when no scrollbar is needed.
            if (state == 0 || state == 1) {
                fastScroller.setState(1);
            }
        } else if (fastScroller.state != 0) {
            fastScroller.setState(0);
        }
    }

}
