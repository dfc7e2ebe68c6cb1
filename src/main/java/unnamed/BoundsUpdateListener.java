/*
 * Animates a ShapeView's bounds, corner radius and tint together: on each animator frame it
 * interpolates every value with the same animated fraction, writes the results into the view and
 * invalidates it. Start and end positions come from the constructor, while widths, heights and
 * radii come from the SizeSpec.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.concurrent.atomic.AtomicLong;

public final class BoundsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startLeft;
    public final float endLeft;
    public final float startTop;
    public final float endTop;
    /**
     * Supplies the start and end width, height and corner radius; the right and bottom edges are
     * derived from these.
     */
    public final SizeSpec offsets;
    public final ShapeView target;
    /**
     * Only indexes 0 to 2 are read, so both tint arrays need at least three entries.
     */
    public final float[] startTint;
    public final float[] endTint;

    public BoundsUpdateListener(float startLeft, float endLeft, float startTop, float endTop, SizeSpec offsets, ShapeView target,
                                float[] startTint, float[] endTint) {
        this.startLeft = startLeft;
        this.endLeft = endLeft;
        this.startTop = startTop;
        this.endTop = endTop;
        this.offsets = offsets;
        this.target = target;
        this.startTint = startTint;
        this.endTint = endTint;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float fraction = animator.getAnimatedFraction();
        AtomicLong sequence = AnimationMath.sequence;
        float fromLeft = this.startLeft;
        float toLeft = this.endLeft;
        float left = AnimationMath.lerp(fromLeft, toLeft, fraction);
        float fromTop = this.startTop;
        float toTop = this.endTop;
        float top = AnimationMath.lerp(fromTop, toTop, fraction);
        SizeSpec sizes = this.offsets;
        // Right and bottom are interpolated between start edge plus start size and end edge plus
        // end size, so width and height change along with position.
        float right = AnimationMath.lerp(fromLeft + sizes.startWidth, toLeft + sizes.endWidth, fraction);
        float bottom = AnimationMath.lerp(fromTop + sizes.startHeight, toTop + sizes.endHeight, fraction);
        ShapeView view = this.target;
        view.bounds.set(left, top, right, bottom);
        float radius = AnimationMath.lerp(sizes.startRadius, sizes.endRadius, fraction);
        view.cornerRadius = radius;
        float tint0 = AnimationMath.lerp(this.startTint[0], this.endTint[0], fraction);
        float tint1 = AnimationMath.lerp(this.startTint[1], this.endTint[1], fraction);
        float tint2 = AnimationMath.lerp(this.startTint[2], this.endTint[2], fraction);
        // A new three-element array is passed on every frame.
        view.setTint(new float[]{tint0, tint1, tint2});
        view.invalidate();
    }
}
