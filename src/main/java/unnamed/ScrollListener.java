/*
 * Listener for a ViewPagerHost whose behavior depends on $arity. Arity 0 tracks the page position:
 * when scrolling goes idle it reports the page under the snap helper as selected, and it updates
 * currentItem when the position changes. Any other arity ignores state changes and moves focus on
 * position changes.
 */
package unnamed;

import android.view.View;

public final class ScrollListener extends ListenerBase {

    public final int $arity;
    public final ViewPagerHost view;

    public ScrollListener(final ViewPagerHost view, final int $arity) {
        super();
        this.$arity = $arity;
        this.view = view;
    }

    @Override
    public void onStateChanged(final int state) {
        // Only arity 0 reacts to state changes.
        switch ($arity) {
            case 0:
                // Acts only when the reported state is 0.
                if (state == 0) {
                    final ViewPagerHost viewHost = this.view;
                    final SnapToCenterHelper snapHelper = viewHost.snapHelper;
                    if (snapHelper != null) {
                        final View snapView = snapHelper.findSnapView(viewHost.layoutManager);
                        if (snapView != null) {
                            viewHost.layoutManager.getClass();
                            final int position = PagerLayoutManager.getPosition(snapView);
                            // Reports a selection only if the snapped page differs from
                            // currentItem and the host's own scroll state is also 0, so the page
                            // already current is not reported again.
                            if (position != viewHost.currentItem && viewHost.getScrollState() == 0) {
                                viewHost.pageCallbacks.onPageSelected(position);
                            }
                        }
                    } else {
                        // A host with no snap helper is reported through CoroutineErrors.error.
                        CoroutineErrors.error("Design assumption violated.");
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPositionChanged(final int position) {
        final int arity = this.$arity;
        final ViewPagerHost viewHost = this.view;
        switch (arity) {
            case 0:
                // Updates currentItem and tells the accessibility helper only on a real change, so
                // a repeated position does nothing.
                if (viewHost.currentItem != position) {
                    viewHost.currentItem = position;
                    viewHost.accessibilityHelper.onCurrentItemChanged();
                }
                return;
            default:
                // Clears focus first; if the host still has focus afterward, the recycler view
                // asks for focus with direction 2 (View.FOCUS_FORWARD).
                viewHost.clearFocus();
                if (viewHost.hasFocus()) {
                    viewHost.recyclerView.requestFocus(2);
                }
                return;
        }
    }
}
