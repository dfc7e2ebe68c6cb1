/*
 * Holds two theme constants: the outline-variant color role and a default stroke width of 1.
 */
package unnamed;

public abstract class ThemeTokens {
    public static final ColorRole outlineVariant = ColorRole.OutlineVariant;
    public static final float defaultStrokeWidth = 1;
}
