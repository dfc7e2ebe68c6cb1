/*
 * Watches the insets applied to a view. When an inset type grows or shrinks after layout, it runs
 * a ValueAnimator that drives an InsetsAnimation from the previous insets to the new ones. The
 * last seen insets are shared state: each call compares against them and usually replaces them, so
 * the next change animates from where this one ended. Each path ends by passing the insets to the
 * view's own handler. When a listener tag is set on the view, the insets are returned unchanged
 * instead.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import com.prinolio.yue.R;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsAnimationListener implements View.OnApplyWindowInsetsListener {
    public final InsetsListenerBase callback;
    /**
     * Null until root insets are known. It is set from the root insets at construction when they
     * are available.
     */
    public InsetsSnapshot lastInsets;

    public WindowInsetsAnimationListener(View view, InsetsListenerBase insetsListenerBase) {
        this.callback = insetsListenerBase;
        WeakHashMap weakHashMap = ViewRegistry.viewMap;
        InsetsSnapshot rootInsets = ViewInsetsHelper.getRootInsets(view);
        // The builder class is chosen by SDK level, checking the newest level first, so each
        // device uses the builder for its API.
        this.lastInsets = rootInsets != null ? (Build.VERSION.SDK_INT >= 36 ? new InsetsBuilderApi36(rootInsets) : Build.VERSION.SDK_INT >= 35 ? new InsetsBuilderApi35(rootInsets) : Build.VERSION.SDK_INT >= 34 ? new InsetsBuilderApi34(rootInsets) : Build.VERSION.SDK_INT >= 31 ? new InsetsBuilderApi31(rootInsets) : Build.VERSION.SDK_INT >= 30 ? new InsetsBuilderApi30(rootInsets) : Build.VERSION.SDK_INT >= 29 ? new InsetsBuilderApi29(rootInsets) : new InsetsBuilderLegacy(rootInsets)).build() : null;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before the first layout nothing is animated, and the insets are only recorded.
        if (!view.isLaidOut()) {
            this.lastInsets = InsetsSnapshot.toSnapshot(windowInsets, view);
            return view.getTag(R.id.tag_on_apply_window_listener) == null ? view.onApplyWindowInsets(windowInsets) : windowInsets;
        }

        InsetsSnapshot current = InsetsSnapshot.toSnapshot(windowInsets, view);
        InsetsImpl currentImpl = current.impl;
        InsetsSnapshot previous = this.lastInsets;
        if (previous == null) {
            previous = ViewInsetsHelper.getRootInsets(view);
            this.lastInsets = previous;
        }
        // When the root has no insets to use as a baseline either, the current insets become the
        // baseline and no animation runs.
        if (previous == null) {
            this.lastInsets = current;
            return view.getTag(R.id.tag_on_apply_window_listener) == null ? view.onApplyWindowInsets(windowInsets) : windowInsets;
        }
        InsetsListenerBase listener = InsetsAnimationImpl.getCallback(view);
        // If the installed callback already holds exactly these insets, they are passed on without
        // animation and the baseline is left as it is.
        if (listener != null && Objects.equals(listener.dispatchedInsets, current)) {
            return view.getTag(R.id.tag_on_apply_window_listener) == null ? view.onApplyWindowInsets(windowInsets) : windowInsets;
        }
        int[] shownTypes = {0};
        int[] hiddenTypes = {0};
        InsetsSnapshot last = this.lastInsets;
        // Classify each inset type as growing (shown) or shrinking (hidden).
        for (int type = 1; type <= 512; type <<= 1) {
            InsetValues now = currentImpl.getInsets(type);
            InsetValues before = last.impl.getInsets(type);
            boolean grew = now.left > before.left || now.top > before.top || now.right > before.right || now.bottom > before.bottom;
            boolean shrank = now.left < before.left || now.top < before.top || now.right < before.right || now.bottom < before.bottom;
            // A type counts only when it moved in one direction. A side that grew and another side
            // that shrank cancel out: left going from 0 to 20 while right goes from 20 to 0 marks
            // neither.
            if (grew != shrank) {
                if (grew) {
                    shownTypes[0] = type | shownTypes[0];
                } else {
                    hiddenTypes[0] = type | hiddenTypes[0];
                }
            }
        }
        int changedTypes = shownTypes[0] | hiddenTypes[0];
        if (changedTypes == 0) {
            this.lastInsets = current;
            return view.getTag(R.id.tag_on_apply_window_listener) == null ? view.onApplyWindowInsets(windowInsets) : windowInsets;
        }
        InsetsSnapshot startInsets = this.lastInsets;
        // Bit 8 is tested before the mask 519 (bits 1, 2, 4 and 512), and shown types are tested
        // before hidden ones. With no match, the interpolator is null.
        Interpolator interpolator = (shownTypes[0] & 8) != 0 ? InsetsAnimationImpl.showImeInterpolator : (hiddenTypes[0] & 8) != 0 ? InsetsAnimationImpl.hideImeInterpolator : (shownTypes[0] & 519) != 0 ? InsetsAnimationImpl.showBarsInterpolator : (hiddenTypes[0] & 519) != 0 ? InsetsAnimationImpl.hideBarsInterpolator : null;
        // Any change in bit 8 gives 160 ms, even when other types changed too; otherwise the
        // duration is 250 ms.
        long duration = (changedTypes & 8) != 0 ? 160L : 250L;
        InsetsAnimation animation = new InsetsAnimation(changedTypes, interpolator, duration);
        animation.impl.setFraction(0.0f);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(animation.impl.getDurationMillis());
        InsetValues endValues = currentImpl.getInsets(changedTypes);
        InsetValues startValues = startInsets.impl.getInsets(changedTypes);
        // For each side, the lower and upper bounds span the start and end values across all
        // changed types. For example, bottom going from 0 to 600 gives bounds of 0 and 600.
        InsetValues lowerBound = InsetValues.of(Math.min(endValues.left, startValues.left), Math.min(endValues.top, startValues.top), Math.min(endValues.right, startValues.right), Math.min(endValues.bottom, startValues.bottom));
        InsetValues upperBound = InsetValues.of(Math.max(endValues.left, startValues.left), Math.max(endValues.top, startValues.top), Math.max(endValues.right, startValues.right), Math.max(endValues.bottom, startValues.bottom));
        IndexedPair bounds = new IndexedPair(lowerBound, 11, upperBound);
        InsetsAnimationImpl.dispatchOnPrepare(view, animation, current, false);
        animator.addUpdateListener(new InsetsAnimatorUpdateListener(animation, current, startInsets, changedTypes, view));
        animator.addListener(new HideOnScrollAnimatorListener(view, 3, animation));
        AnimationStarter starter = new AnimationStarter(view, animation, bounds, animator);
        // Starting the animation is deferred to the next pre-draw, after onPrepare has already
        // been dispatched with the end insets.
        PreDrawListener.onNextPreDraw(view, starter);
        // The baseline jumps to the end insets right away, so a change that arrives mid-animation
        // is measured from the target rather than from what is on screen.
        this.lastInsets = current;
        return view.getTag(R.id.tag_on_apply_window_listener) == null ? view.onApplyWindowInsets(windowInsets) : windowInsets;
    }
}
