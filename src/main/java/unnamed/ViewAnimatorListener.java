/*
 * Animator callbacks for three jobs, picked by kind. Kind 0 finishes a remove animation and kind 1
 * finishes an add animation, both reporting to the item animator. Kind 2 runs an end callback,
 * then takes an image view and an optional overlay out of their parent. Each constructor fixes the
 * kind and decides how owner, item, source and view are filled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object source;
    public final View view;

    public ViewAnimatorListener(ViewItemAnimator itemAnimator, AnimatedItem animatedItem, ViewPropertyAnimator viewPropertyAnimator, FrameLayout layout) {
        this.kind = 0;
        this.owner = itemAnimator;
        this.item = animatedItem;
        this.source = viewPropertyAnimator;
        this.view = layout;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            // Only kind 1 handles cancel, restoring full alpha so a cancelled add does not leave
            // the view partly transparent.
            case 1:
                ((FrameLayout) view).setAlpha(1.0f);
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        View view = this.view;
        Object owner = this.owner;
        Object item = this.item;
        Object source = this.source;
        switch (kind) {
            case 0:
                {
                    ((ViewPropertyAnimator) source).setListener(null);
                    ((FrameLayout) view).setAlpha(1.0f);
                    // The listener is cleared first so later animations on the same view do not
                    // call this one again. Alpha is restored to 1, then the item is reported
                    // finished and dropped from removeAnimations, so it is already gone when
                    // dispatchFinishedWhenDone runs.
                    ViewItemAnimator itemAnimator = (ViewItemAnimator) owner;
                    AnimatedItem animatedItem = (AnimatedItem) item;
                    itemAnimator.dispatchFinished(animatedItem);
                    itemAnimator.removeAnimations.remove(animatedItem);
                    itemAnimator.dispatchFinishedWhenDone();
                    return;
                }
            case 1:
                {
                    ((ViewPropertyAnimator) source).setListener(null);
                    // Same sequence for an add, without the alpha reset, removing the item from
                    // addAnimations instead.
                    ViewItemAnimator itemAnimator = (ViewItemAnimator) owner;
                    AnimatedItem animatedItem = (AnimatedItem) item;
                    itemAnimator.dispatchFinished(animatedItem);
                    itemAnimator.addAnimations.remove(animatedItem);
                    itemAnimator.dispatchFinishedWhenDone();
                    return;
                }
            default:
                {
                    // The end callback runs before the views are removed. The overlay may be null,
                    // and it is then skipped.
                    ViewGroup viewGroup = (ViewGroup) source;
                    ((Function0) item).invoke();
                    viewGroup.removeView((RoundedImageView) view);
                    RoundedImageView overlay = (RoundedImageView) owner;
                    if (overlay != null) {
                        viewGroup.removeView(overlay);
                    }
                    return;
                }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Kinds 0 and 1 only touch owner on start; kind 2 falls back to the default behaviour.
        switch (kind) {
            case 0:
                ((ViewItemAnimator) owner).getClass();
                return;
            case 1:
                ((ViewItemAnimator) owner).getClass();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public ViewAnimatorListener(ViewItemAnimator itemAnimator, AnimatedItem animatedItem, FrameLayout layout, ViewPropertyAnimator viewPropertyAnimator) {
        this.kind = 1;
        this.owner = itemAnimator;
        this.item = animatedItem;
        this.view = layout;
        this.source = viewPropertyAnimator;
    }

    public ViewAnimatorListener(Function0 onEnd, ViewGroup viewGroup, RoundedImageView imageView, RoundedImageView overlay) {
        this.kind = 2;
        this.item = onEnd;
        this.source = viewGroup;
        this.view = imageView;
        this.owner = overlay;
    }
}
