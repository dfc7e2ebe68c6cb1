/*
 * Performs one of three jobs on a snackbar, chosen by action. Action 0 raises the view's bottom
 * margin so its bottom edge stays at least minBottomInset above the window's bottom. Action 1
 * shows the bar. Any other value makes a laid-out view visible and animates it in, either by
 * fading and scaling it or by sliding it up from below.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class SnackbarTask implements Runnable {
    /**
     * 0 adjusts the inset, 1 shows the bar, and every other value runs the entry animation.
     */
    public final int action;
    public final BaseSnackbar bar;

    public SnackbarTask(BaseSnackbar bar, int action) {
        this.action = action;
        this.bar = bar;
    }

    @Override
    public final void run() {
        int action = this.action;
        BaseSnackbar bar = this.bar;
        switch (action) {
            case 0:
                View view = bar.view;
                if (view != null) {
                    WindowManager windowManager = (WindowManager) bar.context.getSystemService("window");
                    Rect rect;
                    // On API 30 and later, the current window bounds are used. Older versions
                    // build a rect from the display's real size, anchored at 0,0.
                    if (Build.VERSION.SDK_INT >= 30) {
                        rect = WindowBounds.currentBounds(windowManager);
                    } else {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        rect = new Rect();
                        rect.right = point.x;
                        rect.bottom = point.y;
                    }
                    int height = rect.height();
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    // The gap is the space between the view's bottom and the window's bottom, with
                    // the translation added back. For example, a window height of 2000, a view top
                    // of 1800, a view height of 150 and no translation give a gap of 50.
                    int gap = height - (view.getHeight() + location[1]) + (int) view.getTranslationY();
                    int minInset = bar.minBottomInset;
                    // If the gap already covers the minimum inset, the margin is left alone and
                    // only the applied inset is recorded.
                    if (gap >= minInset) {
                        bar.appliedBottomInset = minInset;
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                        // no margin to adjust; only the shared handler is read
                        BarHandler sharedHandler = BaseSnackbar.SHARED_HANDLER;
                        return;
                    }
                    int applied = bar.appliedBottomInset = bar.minBottomInset;
                    ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin += applied - gap;
                    view.requestLayout();
                    return;
                }
                return;
            case 1:
                bar.show();
                return;
            default:
                SnackbarLayout layout = bar.view;
                if (layout != null) {
                    // Visibility 0 is View.VISIBLE, and it is set only while the layout is
                    // attached to a parent.
                    if (layout.getParent() != null) {
                        layout.setVisibility(0);
                    }
                    // Mode 1 fades alpha from 0 to 1 and scales from 0.8 to 1 together over
                    // fadeDuration; any other mode slides the view in over slideDuration.
                    if (layout.getAnimationMode() == 1) {
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat.setInterpolator(bar.fadeInterpolator);
                        ofFloat.addUpdateListener(new SnackbarUpdateListener(bar, 0));
                        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.8f, 1.0f);
                        ofFloat2.setInterpolator(bar.scaleInterpolator);
                        ofFloat2.addUpdateListener(new SnackbarUpdateListener(bar, 1));
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(ofFloat, ofFloat2);
                        animatorSet.setDuration(bar.fadeDuration);
                        animatorSet.addListener(new SnackbarAnimatorListener(bar, 3));
                        animatorSet.start();
                    } else {
                        int slideHeight = layout.getHeight();
                        ViewGroup.LayoutParams layoutParams2 = layout.getLayoutParams();
                        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                            // The slide distance includes the bottom margin, so a height of 120
                            // with a margin of 16 starts the view 136 pixels down.
                            slideHeight += ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
                        }
                        // The translation is set before the animator starts, so the view already
                        // sits at the start offset before the first frame.
                        layout.setTranslationY(slideHeight);
                        ValueAnimator valueAnimator = new ValueAnimator();
                        valueAnimator.setIntValues(slideHeight, 0);
                        valueAnimator.setInterpolator(bar.slideInterpolator);
                        valueAnimator.setDuration(bar.slideDuration);
                        valueAnimator.addListener(new SnackbarAnimatorListener(bar, 1));
                        valueAnimator.addUpdateListener(new SnackbarUpdateListener(bar, 2));
                        valueAnimator.start();
                    }
                    return;
                }
                return;
        }
    }
}
