/*
 * Deferred re-invocation of SurfaceLayout.AnimatedContent: it captures every argument at
 * construction and, when called with a scope and an int, replays the same call with that scope.
 */
package unnamed;

public final class AnimatedContentLambda extends LambdaBase implements Function2
{
    final Object targetState;
    final Modifier modifier;
    final AnimationSpec animationSpec;
    final String label;
    final ComposeFunction content;
    final int changed;
    final int defaultValue;

    public AnimatedContentLambda(final Object targetState, final Modifier modifier, final AnimationSpec animationSpec, final String label, final ComposeFunction content, final int changed, final int defaultValue) {
        super(2);
        this.targetState = targetState;
        this.modifier = modifier;
        this.animationSpec = animationSpec;
        this.label = label;
        this.content = content;
        this.changed = changed;
        this.defaultValue = defaultValue;
    }

    public final void invoke(final ComposeScope composeScope, final int n) {
        // The int argument is ignored; bit 0 is ORed into the captured changed flags before
        // updateChangedFlags processes them, e.g. a stored 0x6 becomes 0x7.
        SurfaceLayout.AnimatedContent(this.targetState, this.modifier, this.animationSpec, this.label, this.content, composeScope, Dispatchers.updateChangedFlags(this.changed | 0x1), this.defaultValue);
    }

    @Override
    public Object invoke(final Object composeScope, final Object changedFlags) {
        // Generic two-argument entry point: it casts the scope, unboxes the flags, delegates and
        // returns Unit.
        this.invoke((ComposeScope)composeScope, ((Number)changedFlags).intValue());
        return Unit.INSTANCE;
    }
}
