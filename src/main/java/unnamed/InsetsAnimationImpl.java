/*
 * Adapts a platform WindowInsetsAnimation to AnimationBase. The super(0, null, 0L) call fills the
 * base fields, but every getter and setFraction forwards to the wrapped animation instead. Static
 * helpers turn the animation's upper and lower bounds into Insets and install an insets callback
 * on a View.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsAnimation;

/**
 * Wraps a platform {@link WindowInsetsAnimation}.
 */
public final class InsetsAnimationImpl extends AnimationBase {

    public final WindowInsetsAnimation animation;

    public InsetsAnimationImpl(WindowInsetsAnimation animation) {
        super(0, null, 0L);
        this.animation = animation;
    }

    public static Insets getUpperInsets(WindowInsetsAnimation.Bounds bounds) {
        return Insets.of(bounds.getUpperBound());
    }

    public static Insets getLowerInsets(WindowInsetsAnimation.Bounds bounds) {
        return Insets.of(bounds.getLowerBound());
    }

    public static void setCallback(View view, InsetsAnimationCallback callback) {
        // A non-null callback is wrapped in a CallbackProxy before it is registered; passing null
        // clears any callback already set on the view.
        view.setWindowInsetsAnimationCallback(callback != null ? new CallbackProxy(callback) : null);
    }

    @Override
    public final float getAlpha() {
        return this.animation.getAlpha();
    }

    @Override
    public final long getDurationMillis() {
        return this.animation.getDurationMillis();
    }

    @Override
    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override
    public final int getTypeMask() {
        return this.animation.getTypeMask();
    }

    @Override
    public final void setFraction(float f2) {
        this.animation.setFraction(f2);
    }
}
