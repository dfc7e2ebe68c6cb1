/*
 * Wraps one animation for a view leaving parent and ends the view transition once the animation is
 * over or frames stop arriving. Each frame sets waitingForFrame; run, first posted from the
 * constructor, ends the transition if the animation ended or no frame came since its last post,
 * otherwise clears the flag and posts itself again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewRemovalAnimationSet extends AnimationSet implements Runnable {
    public boolean animationEnded;
    public final ViewGroup parent;
    public boolean removalDone;
    public final View view;
    public boolean waitingForFrame;

    public ViewRemovalAnimationSet(Animation animation, ViewGroup viewGroup, View view) {
        super(false);
        this.waitingForFrame = true;
        this.parent = viewGroup;
        this.view = view;
        addAnimation(animation);
        viewGroup.post(this);
    }

    @Override
    public final boolean getTransformation(long currentAnimationTimeMillis, Transformation t) {
        this.waitingForFrame = true;
        // After the wrapped animation ends, frames keep being requested only until run has ended
        // the transition.
        if (this.animationEnded) {
            return !this.removalDone;
        }
        if (!super.getTransformation(currentAnimationTimeMillis, t)) {
            this.animationEnded = true;
            // The end is handed to run at the next pre-draw of parent rather than ending the
            // transition inside this frame.
            PreDrawListener.onNextPreDraw(this.parent, this);
        }
        return true;
    }

    @Override
    public final boolean getTransformation(long currentAnimationTimeMillis, Transformation outTransformation, float scale) {
        this.waitingForFrame = true;
        if (this.animationEnded) {
            return !this.removalDone;
        }
        if (!super.getTransformation(currentAnimationTimeMillis, outTransformation, scale)) {
            this.animationEnded = true;
            PreDrawListener.onNextPreDraw(this.parent, this);
        }
        return true;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.animationEnded || !this.waitingForFrame) {
            this.parent.endViewTransition(this.view);
            this.removalDone = true;
        } else {
            this.waitingForFrame = false;
            this.parent.post(this);
        }
    }
}
