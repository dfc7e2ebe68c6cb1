/*
 * Captures the arguments for one call of transitionSpec.b and replays them when invoked. invoke
 * takes a ComposeScope as its first argument, ignores the second, passes flags with bit 1 set
 * through f92.I, and always returns sk6.a.
 */
package unnamed;

public final class TransitionLambda implements b62 {
    public final as5 transitionSpec;
    public final ms5 state;
    public final ew3 modifier;
    public final boolean enabled;
    public final tr5 shape;
    public final b62 content;
    public final ComposeFunction border;
    public final float startSize;
    public final float endSize;
    public final int flags;

    public TransitionLambda(as5 transitionSpec, ms5 state, ew3 modifier, boolean enabled, tr5 shape, b62 content, ComposeFunction border, float startSize, float endSize, int flags) {
        this.transitionSpec = transitionSpec;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.content = content;
        this.border = border;
        this.startSize = startSize;
        this.endSize = endSize;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope scope = (ComposeScope) obj;
        int changedFlags = f92.I(this.flags | 1);
        // transitionSpec is the call target, not an argument; the other captured fields follow in
        // constructor order, then the scope and the computed flags.
        transitionSpec.b(this.state, this.modifier, this.enabled, this.shape, this.content, this.border, this.startSize, this.endSize, scope, changedFlags);
        return sk6.a;
    }
}
