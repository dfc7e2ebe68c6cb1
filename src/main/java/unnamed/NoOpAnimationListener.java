/*
 * Animation listener whose three callbacks do nothing except reject a null Animation, since
 * getClass() throws NullPointerException on null.
 */
package unnamed;

import android.view.animation.Animation;

public final class NoOpAnimationListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationEnd(Animation animation) {
        animation.getClass();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        animation.getClass();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        animation.getClass();
    }
}
