/*
 * Listener for a view property animation of one item. On end it detaches itself and reports the
 * item as finished to the owning change animator. On cancel it snaps the container's translation
 * back on the axes that were moving.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public final class ItemRemoveAnimatorListener extends AnimatorListenerAdapter {
    public final ChangeAnimator adapter;
    public final AnimatedItem item;
    public final int animateX;
    public final FrameLayout container;
    public final int animateY;
    public final ViewPropertyAnimator animator;

    public ItemRemoveAnimatorListener(ChangeAnimator adapter, AnimatedItem item, int animateX, FrameLayout container, int animateY, ViewPropertyAnimator animator) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.animateX = animateX;
        this.container = container;
        this.animateY = animateY;
        this.animator = animator;
    }

    @Override
    public final void onAnimationStart(Animator a) {
        this.adapter.getClass();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Clears the listener first so this animator does not call back into this object again if
        // it is reused.
        this.animator.setListener(null);
        this.adapter.finishAnimation(this.item);
        // The item leaves the active set before dispatchIfFinished runs, so that check no longer
        // counts it.
        this.adapter.activeAnimations.remove(this.item);
        this.adapter.dispatchIfFinished();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Only axes with a nonzero requested shift are reset. An animation with animateX of 0
        // leaves the X translation untouched.
        if (this.animateX != 0) {
            this.container.setTranslationX(0.0f);
        }
        if (this.animateY != 0) {
            this.container.setTranslationY(0.0f);
        }
    }
}
