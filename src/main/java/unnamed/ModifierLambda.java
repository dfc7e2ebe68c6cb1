/*
 * Captures the arguments of one Container.render call so invoke can repeat it with the composer it
 * receives, returning Unit.
 */
package unnamed;

public final class ModifierLambda implements Function2 {
    public final ContainerStyle dash;
    public final UiModifier transparent;
    public final float valueF;
    public final ContainerSpacing spacing;
    public final long targetInt;
    public final long textStyle;
    public final ComposableLambda color;
    public final int changed;

    public ModifierLambda(
            ContainerStyle dash,
            UiModifier transparent,
            float valueF,
            ContainerSpacing spacing,
            long targetInt,
            long textStyle,
            ComposableLambda color,
            int changed
    ) {
        this.dash = dash;
        this.transparent = transparent;
        this.valueF = valueF;
        this.spacing = spacing;
        this.targetInt = targetInt;
        this.textStyle = textStyle;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p, Object x) {
        // The second argument must be a non-null Integer, which the cast and getClass check; its
        // value is ignored.
        Composer composer = (Composer) p;
        ((Integer) x).getClass();
        // The stored changed value with bit 0 set passes through updateChangedFlags, e.g. 6
        // becomes 7 before that call.
        int updatedChanged = RuntimeHelpers.updateChangedFlags(this.changed | 1);

        Container.render(this.dash, this.transparent, this.valueF, this.spacing, this.targetInt, this.textStyle, this.color, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
