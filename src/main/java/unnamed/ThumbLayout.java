/*
 * Captures fifteen rendering arguments as a Function2 so they can be rendered later with a
 * composer. The constructor stores the values, and invoke forwards them unchanged to
 * SwitchAnimator.render together with the composer and a changed-flags int. All fields are final,
 * so every call renders the same values. Rendering different values needs a new instance.
 */
package unnamed;

public final class ThumbLayout implements Function2 {
    public final ContentSlot content;
    public final Modifier modifier;
    public final StyleSpec style;
    public final float primarySize;
    public final float secondarySize;
    public final ShapeSpec shape;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final Function2 icon;
    public final boolean enabled;
    public final ScopedContent body;
    public final long accentColor;
    public final long secondaryAccentColor;
    public final ContentSlot trailingContent;

    /**
     * The fields are assigned in the same order in which invoke later passes them to
     * SwitchAnimator.render.
     */
    public ThumbLayout(ContentSlot content, Modifier modifier, StyleSpec style, float primarySize, float secondarySize,
            ShapeSpec shape, long containerColor, long contentColor, float elevation, Function2 icon, boolean enabled,
            ScopedContent body, long accentColor, long secondaryAccentColor, ContentSlot trailingContent,
            int defaultsMask) {
        this.content = content;
        this.modifier = modifier;
        this.style = style;
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.icon = icon;
        this.enabled = enabled;
        this.body = body;
        this.accentColor = accentColor;
        this.secondaryAccentColor = secondaryAccentColor;
        this.trailingContent = trailingContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer2; any other type throws ClassCastException.
        Composer2 composer = (Composer2) obj;
        // The flags come from ChangedFlags.update applied to a fixed constant, not from the second
        // argument.
        int changed = ChangedFlags.update(1772551);
        SwitchAnimator.render(
                content, modifier, style, primarySize, secondarySize,
                shape, containerColor, contentColor, elevation,
                icon, enabled, body, accentColor, secondaryAccentColor,
                trailingContent,
                composer, changed
        );
        // Function2 requires an Object result, so Unit.INSTANCE is returned after rendering.
        return Unit.INSTANCE;
    }
}
