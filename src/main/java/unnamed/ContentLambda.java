/*
 * Captures the arguments for a surface and, when invoked with a composer and a change-flags
 * integer, either forwards them all to ColorResources.surface or skips the group. The same
 * captured values are used on every invocation.
 */
package unnamed;

public final class ContentLambda implements Function2 {
    public final Modifier shape;
    public final ShapeType colors;
    public final BooleanState content;
    public final ColorSpec textStyle;
    public final TextStyleSpec contentPadding;
    public final long contentColor;
    public final float elevation;
    public final StyleConfig size;

    public ContentLambda(Modifier shape, ShapeType colors, BooleanState content, ColorSpec textStyle, TextStyleSpec contentPadding, long contentColor, float elevation, StyleConfig size) {
        this.shape = shape;
        this.colors = colors;
        this.content = content;
        this.textStyle = textStyle;
        this.contentPadding = contentPadding;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composeContext = (ComposeContext) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) composeContext;
        // Bit 0 of the flags, and whether the low two bits differ from 2, are handed to
        // shouldExecute. When it returns false, skipToGroupEnd is called so the composer moves
        // past this group without running the surface call.
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
            StyleConfig content = this.size;
            // The fields are passed in constructor order, with size moved to just before the
            // composer argument.
            ColorResources.surface(this.shape, this.colors, this.content, this.textStyle, this.contentPadding, this.contentColor, this.elevation, content, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
