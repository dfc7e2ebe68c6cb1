/*
 * Hands out views for a layout position and advances it by a direction step. With no views list,
 * each call fetches the view for currentPosition from the recycler and adds step. With a list, it
 * returns the non-removed view at currentPosition and moves currentPosition to the nearest such
 * view ahead in the step direction, or -1.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public final class ViewHolderPool {
    public int currentPosition;
    public int end;
    public int firstVisible;
    public boolean hasMore;
    public int lastVisible;
    public int offset;
    public int start;
    public int step;
    public int total;
    public boolean valid;
    public List views;
    public int count;

    /**
     * Among listed views other than the given one that are not removed, finds the one whose layout
     * position is the smallest distance ahead in the step direction, stopping early at distance 0.
     * E.g. position 5 and step -1: a view at 3 has distance 2, while one at 7 gives -2 and is
     * skipped.
     */
    public final void findNearestPosition(FrameLayout frameLayout) {
        View view = null;
        int best = Integer.MAX_VALUE;
        int i = 0;
        for (int size = this.views.size(); i < size; size = size) {
            View view2 = ((ItemHolder) this.views.get(i)).itemView;
            ItemLayoutParams params = (ItemLayoutParams) view2.getLayoutParams();
            if (view2 != frameLayout && !params.viewHolder.isRemoved()) {
                int distance = (params.viewHolder.getLayoutPosition() - this.currentPosition) * this.step;
                if (distance >= 0 && distance < best) {
                    if (distance == 0) {
                        view = view2;
                        break;
                    }
                    view = view2;
                    best = distance;
                }
            }
            i++;
        }
        if (view == null) {
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((ItemLayoutParams) view.getLayoutParams()).viewHolder.getLayoutPosition();
        }
    }

    public final View getViewForPosition(Recycler recycler) {
        if (this.views != null) {
            int size = this.views.size();
            for (int i = 0; i < size; i++) {
                FrameLayout frameLayout = ((ItemHolder) this.views.get(i)).itemView;
                ItemLayoutParams params = (ItemLayoutParams) frameLayout.getLayoutParams();
                if (!params.viewHolder.isRemoved() && this.currentPosition == params.viewHolder.getLayoutPosition()) {
                    findNearestPosition(frameLayout);
                    return frameLayout;
                }
            }
            // No listed view matches, so null is returned and currentPosition stays unchanged.
            return null;
        }
        View viewE = recycler.getViewForPosition(this.currentPosition);
        this.currentPosition += this.step;
        return viewE;
    }
}
