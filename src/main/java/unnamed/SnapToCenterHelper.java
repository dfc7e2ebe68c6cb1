/*
 * Snaps a scrolling list so that the child nearest the center of its padded area lines up with
 * that center. snapToTarget finds that child through findSnapView, measures its offset with
 * calculateDistanceToFinalSnap, and smooth-scrolls by that offset. Orientation metrics are cached
 * per layout manager and rebuilt when a different manager is passed. recyclerView must be assigned
 * before snapToTarget does anything.
 */
package unnamed;

import android.view.View;

public final class SnapToCenterHelper extends SnapHelperBase {

   public SnappingRecyclerView recyclerView;
   public final SnapScrollListener scrollListener;
   public final SnapOwner owner;
   public DirectionalMetrics horizontalHelper;
   public DirectionalMetrics verticalHelper;

   public SnapToCenterHelper(SnapOwner owner) {
      this.owner = owner;
      this.scrollListener = new SnapScrollListener(this);
   }

   /**
    * Offset of the view's center from the center of the space inside the padding; a positive value
    * means the child sits past the center. With start 300, width 200, padding 20 and total space
    * 600: 300 + 100 - (20 + 300) = 80.
    */
   public static int distanceFromCenter(View view, OrientationMetrics helper) {
      int start = helper.decoratedStart(view);
      int measurement = helper.decoratedMeasurement(view);
      int paddingStart = helper.startAfterPadding();
      return start + measurement / 2 - (paddingStart + helper.totalSpace() / 2);
   }

   public static View findCenterView(ListLayoutManager layoutManager, OrientationMetrics helper) {
      int childCount = layoutManager.getChildCount();
      View closest = null;
      if(childCount == 0) {
         return null;
      }

      int paddingStart = helper.startAfterPadding();
      int center = helper.totalSpace() / 2 + paddingStart;
      // Only a strictly smaller distance replaces the current pick, so on a tie the earlier child
      // wins.
      int closestDistance = Integer.MAX_VALUE;

      for(int i = 0; i < childCount; ++i) {
         View child = layoutManager.getChildAt(i);
         int childStart = helper.decoratedStart(child);
         int distance = Math.abs(helper.decoratedMeasurement(child) / 2 + childStart - center);
         if(distance < closestDistance) {
            closest = child;
            closestDistance = distance;
         }
      }

      return closest;
   }

   public final int[] calculateDistanceToFinalSnap(ListLayoutManager layoutManager, View view) {
      // Index 0 holds the x distance and index 1 the y distance; an axis the manager cannot scroll
      // stays 0.
      int[] distances = new int[]{0, 0};
      int horizontal;
      if(layoutManager.canScrollHorizontally()) {
         horizontal = distanceFromCenter(view, this.getHorizontalHelper(layoutManager));
      } else {
         horizontal = 0;
      }

      distances[0] = horizontal;
      int vertical;
      if(layoutManager.canScrollVertically()) {
         vertical = distanceFromCenter(view, this.getVerticalHelper(layoutManager));
      } else {
         vertical = 0;
      }

      distances[1] = vertical;
      return distances;
   }

   public final View findSnapView(ListLayoutManager layoutManager) {
      Object current = this.owner.adapterState.value;
      // Vertical scrolling is checked first, so a manager that scrolls both ways picks its snap
      // view on the vertical axis.
      if(layoutManager.canScrollVertically()) {
         return findCenterView(layoutManager, this.getVerticalHelper(layoutManager));
      }

      if(layoutManager.canScrollHorizontally()) {
         return findCenterView(layoutManager, this.getHorizontalHelper(layoutManager));
      }

      return null;
   }

   public final OrientationMetrics getHorizontalHelper(ListLayoutManager layoutManager) {
      OrientationMetrics helper = this.horizontalHelper;
      // A cached helper is reused only for the same layout manager instance; otherwise a new one
      // is built with code 0 and replaces the cache.
      if(helper != null && helper.layoutManager == layoutManager) {
         return helper;
      }

      return this.horizontalHelper = new DirectionalMetrics(layoutManager, 0);
   }

   public final OrientationMetrics getVerticalHelper(ListLayoutManager layoutManager) {
      OrientationMetrics helper = this.verticalHelper;
      // Same caching rule as the horizontal helper, with code 1.
      if(helper != null && helper.layoutManager == layoutManager) {
         return helper;
      }

      return this.verticalHelper = new DirectionalMetrics(layoutManager, 1);
   }

   public final void snapToTarget() {
      BaseRecyclerView view = this.recyclerView;
      if(view != null) {
         ListLayoutManager layoutManager = view.getLayoutManager();
         if(layoutManager != null) {
            View snapView = this.findSnapView(layoutManager);
            if(snapView != null) {
               int[] distances = this.calculateDistanceToFinalSnap(layoutManager, snapView);
               int dx = distances[0];
               // The scroll is skipped when the view is already centered on both axes.
               if(dx != 0 || distances[1] != 0) {
                  this.recyclerView.smoothScrollBy(dx, distances[1], false);
               }
            }
         }
      }

   }
}
