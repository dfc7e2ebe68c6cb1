/*
 * Draws after first calling a() on the scope: it picks a long value, saves it on the state, and
 * hands it to xd1.c0 unless xj0.c of it is zero.
 */
package unnamed;

public final class AnimatedOffsetNode extends dw3 implements wd1 {
    public ah6 animatable;
    public hk1 density;
    public wl1 lookup;
    public jm5 animationState;

    @Override public final void o0(qy2 contentDrawScope) {
        contentDrawScope.a();
        zg6 animated = animatable.a(new cp6(this),
                animationState.a() ? new xj0(animationState.e) : null,
                null,
                new ep6(this)
        );
        long color = ((xj0) animated.getValue()).a;
        rg6 current = animationState.c;
        // The current entry's h wins over the animated value only when b() and its g flag are both
        // true; otherwise the animated value is drawn.
        long drawn = animationState.b() && ((Boolean) current.g.getValue()).booleanValue() ? ((xj0) current.h.getValue()).a : color;
        if (animationState.b()) {
            animationState.e = drawn;
        }
        if (xj0.c(drawn) == 0.0F) {
            return;
        }
        hh6 densityValue = ((ik1) density).b;
        hh6 lookupValue = ((xl1) lookup).c;
        xd1.c0(contentDrawScope, drawn, 0L, 0L, 0.0F, 126);
    }
}
