/*
 * Function2 adapter: called with a composer and an Integer, it draws SkeletonBars.GradientBox from
 * the stored fraction, timestamps, alignments and modifier, then returns Unit.
 */
package unnamed;

public final class ComposableInvoker implements Function2 {
    public final Modifier modifier;
    public final float fraction;
    public final long startMillis;
    public final long endMillis;
    public final int horizontalAlignment;
    public final int verticalAlignment;

    public ComposableInvoker(float fraction, int horizontalAlignment, int verticalAlignment, long startMillis, long endMillis, Modifier modifier) {
        this.modifier = modifier;
        this.fraction = fraction;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final ComposeScope scope = (ComposeScope) obj;
        ((Integer) obj2).getClass();

        // horizontalAlignment is ORed with 1 before ChangedFlags.update, so bit 0 is always set.
        // The Integer argument is only cast and null-checked, never used.
        SkeletonBars.GradientBox(fraction, ChangedFlags.update(horizontalAlignment | 1), verticalAlignment, startMillis, endMillis, scope, modifier);
        return Unit.INSTANCE;
    }
}
