/*
 * Composable lambda that draws a section with a captured container color and shape. Its inner
 * content wraps the captured content with the captured tonal elevation. When the composer allows
 * skipping, it skips the group instead.
 */
package unnamed;

public final class ContentLambda23 implements Lambda2 {
    public final long $containerColor;
    public final ShapeSpec $shape;
    public final float $tonalElevation;
    public final ContentLambda $content;

    public ContentLambda23(final long containerColor, final ShapeSpec shape, final float tonalElevation, final ContentLambda content) {
        $containerColor = containerColor;
        $shape = shape;
        $tonalElevation = tonalElevation;
        $content = content;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final ComposeScope composeScope = (ComposeScope) composerArg;
        final int n = ((Number) changedArg).intValue();
        // Composing is skipped only when the low two bits equal 2. Example: 2 skips, but 3 or 6
        // composes.
        final boolean shouldCompose = (n & 3) != 2;
        final int skipFlag = n & 1;
        final GroupComposer composer = (GroupComposer) composeScope;
        if (composer.shouldExecute(skipFlag, shouldCompose)) {
            // Wraps the elevation and content in a composable lambda under a fixed key, then
            // passes it to SectionTitle with the container color, shape and a fixed flag value of
            // 384.
            final ContentLambda inner = ComposableLambdas.composableLambda(-1767363041, new ElevationContent($tonalElevation, $content), composer);
            StateFlowFactory.SectionTitle($containerColor, $shape, inner, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
