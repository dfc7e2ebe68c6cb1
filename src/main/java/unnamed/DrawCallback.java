/*
 * Draws a border box with the stored modifier, thickness and color each time it is invoked with a
 * scope. The int argument is unboxed but not used, and the constructor's final int is ignored.
 */
package unnamed;

public final class DrawCallback implements Function2 {
    public final float thickness;
    public final long color;
    public final Modifier modifier;

    public DrawCallback(Modifier modifier, float thickness, long color, int i) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposeScope composeScope = (ComposeScope) arg1;
        ((Integer) arg2).intValue();
        CoroutineUtils.drawBorderBox(this.modifier, this.thickness, this.color, composeScope, ComposeBitMask.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
