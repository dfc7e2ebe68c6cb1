/*
 * Adapts the platform ScrollFeedbackProvider, created once from the given NestedScrollView, to td5
 * by forwarding scroll-limit and scroll-progress calls with all arguments unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

/**
 * 用于Scrollview的触感反馈
 */
public final class sd5 implements td5 {
  public final ScrollFeedbackProvider a;

  public sd5(NestedScrollView view) {
    this.a = ScrollFeedbackProvider.createProvider(view);
  }

  @Override
  public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
    this.a.onScrollLimit(inputDeviceId, source, axis, isStart);
  }

  @Override
  public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
    this.a.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
  }
}
