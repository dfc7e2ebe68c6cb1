/*
 * Finishes a face change in the smile rating when its animation ends. The waiting face becomes the
 * selected one, and the old selection is kept as previous.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Ends a smile change: the pending face becomes the selected one. */
public final class SmileAnimatorListener extends AnimatorListenerAdapter {
    public final SmileRatingState rating;

    public SmileAnimatorListener(SmileRatingState rating) {
        this.rating = rating;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SmileRatingState rating = this.rating;
        // -1 marks that no face is waiting, as after setSelectedSmile, and then the selection
        // stays as it is.
        if (rating.pendingSmile != -1) {
            rating.previousSmile = rating.selectedSmile;
            rating.selectedSmile = rating.pendingSmile;
            rating.pendingSmile = -1;
        }
        // A fraction of 1 draws the selected face at its final size and colour.
        rating.fraction = 1.0F;
        rating.invalidate();
    }
}
