/*
 * Holds the arguments of a TimeoutRunner.drawStroke call and replays that call when invoked with a
 * new scope, ignoring invoke's integer argument.
 */
package unnamed;

public final class ComposableUpdateBlock implements TwoArgFunction {
    public final boolean enabled;
    public final UiModifier modifier;
    public final long color;
    public final float width;
    public final float height;
    public final float strokeWidth;
    public final int changedFlags;
    public final int flags;

    public ComposableUpdateBlock(boolean enabled, UiModifier modifier, long color, float width, float height, float strokeWidth, int changedFlags, int flags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.color = color;
        this.width = width;
        this.height = height;
        this.strokeWidth = strokeWidth;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ComposeScope scope = (ComposeScope) composerArg;
        ((Integer) changedArg).intValue();
        // On each replay the stored changed mask gets its lowest bit set and goes through
        // updateChangedFlags, while flags is passed exactly as captured.
        TimeoutRunner.drawStroke(this.enabled, this.modifier, this.color, this.width, this.height, this.strokeWidth, scope, UnitFlags.updateChangedFlags(this.changedFlags | 1), this.flags);
        return UnitResult.INSTANCE;
    }
}
