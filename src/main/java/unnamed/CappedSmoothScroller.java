/*
 * Smooth scroller that scrolls a target view by the snap distance a SnapToCenterHelper computes
 * for it. It uses a fixed speed and a capped scroll time. Once the target view is found, that
 * distance becomes the scroll action's offset and duration, with the scroller's decelerate
 * interpolator.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class CappedSmoothScroller extends SmoothScrollerBase {
  public CappedSmoothScroller(SnapToCenterHelper helper, Context context) {
    super(context);
    scrollHelper = helper;
  }

  @Override
  public final float speedPerPixel(DisplayMetrics displayMetrics) {
    // 100 divided by the screen density: at 400 dpi this gives 0.25 per pixel.
    return 100.0f / (float) displayMetrics.densityDpi;
  }

  @Override
  public final int timeForScrolling(int i) {
    // However far the target is, the time used never exceeds 100.
    return Math.min(100, super.timeForScrolling(i));
  }

  @Override
  public final void onTargetFound(View view, ScrollAction action) {
    final SnapToCenterHelper helper = scrollHelper;
    int[] distances =
        helper.calculateDistanceToFinalSnap(helper.recyclerView.getLayoutManager(), view);

    int dx = distances[0];
    int dy = distances[1];
    int distance = Math.max(Math.abs(dx), Math.abs(dy));
    // Dividing by 0.3356 stretches the capped time into the decelerating duration; a capped time
    // of 100 gives ceil(297.97) = 298.
    distance = (int) Math.ceil(timeForScrolling(distance) / 0.3356);
    // With a duration of zero the action is left untouched.
    if (distance > 0) {
      action.dx = dx;
      action.dy = dy;
      action.duration = distance;
      action.interpolator = this.decelerateInterpolator;
      action.changed = true;
    }
  }

  public final SnapToCenterHelper scrollHelper;
}
