/*
 * Forwards animator frames to a target by type. Only type 2 acts: it copies the current fraction
 * into a SmileRatingState and asks for a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

/** Animator updates for a view; type 2 drives a SmileRatingState's face change. */
public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int type;

    public AnimatorUpdateAdapter(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (type == 2) {
            SmileRatingState rating = (SmileRatingState) target;
            // The fraction is the animation's current interpolated progress, and invalidate makes
            // the rating draw its face at that point.
            rating.fraction = animation.getAnimatedFraction();
            rating.invalidate();
        }
    }
}
