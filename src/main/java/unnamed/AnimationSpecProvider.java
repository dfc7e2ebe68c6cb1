/*
 * Three-argument composable function that returns the same animation spec for any transition
 * segment, wrapped in its own replaceable group.
 */
package unnamed;

public final class AnimationSpecProvider extends LambdaBase implements ComposeFunction {
    final AnimationSpec animationSpec;

    public AnimationSpecProvider(AnimationSpec animationSpec) {
        super(3);
        this.animationSpec = animationSpec;
    }

    public final AnimationSpec invoke(TransitionScope $this$animateTo, ComposeContext $composer, int $changed) {
        Composer composer = (Composer) $composer;
        // The group key has to stay the same across recompositions; the segment and changed
        // arguments do not affect the returned spec.
        composer.startReplaceableGroup(955869654);
        AnimationSpec item = animationSpec;
        composer.endGroup(false);
        return item;
    }

    @Override
    public Object invoke(Object scope, Object context, Object changed) {
        return invoke((TransitionScope) scope, (ComposeContext) context, ((Number) changed).intValue());
    }
}
