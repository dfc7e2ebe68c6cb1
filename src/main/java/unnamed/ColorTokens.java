/*
 * Static table that assigns ColorRole values to component colors, plus one ShapeSize for corners.
 * Most fields copy an earlier field instead of naming a role. Traced through the chain, every
 * color field resolves to one of five roles: Primary, OnSurface, Error, OnSurfaceVariant or
 * Outline.
 */
package unnamed;

public abstract class ColorTokens {
    public static final ColorRole primaryColor = ColorRole.Primary;
    public static final ShapeSize cornerShape = ShapeSize.CornerExtraSmall;
    public static final ColorRole onSurfaceColor = ColorRole.OnSurface;
    /**
     * From here on, each field copies an earlier one, so secondaryColor through tertiaryColor all
     * equal ColorRole.OnSurface. A static final field cannot be read by simple name before its
     * declaration, so each line must stay below the field it copies.
     */
    public static final ColorRole secondaryColor = onSurfaceColor;
    public static final ColorRole onSecondaryColor = secondaryColor;
    public static final ColorRole secondaryContainerColor = onSecondaryColor;
    public static final ColorRole onSecondaryContainerColor = secondaryContainerColor;
    public static final ColorRole tertiaryColor = onSecondaryContainerColor;
    public static final ColorRole errorColor = ColorRole.Error;
    /**
     * onErrorColor copies tertiaryColor, so it is OnSurface, not Error. errorContainerColor,
     * inverseOnSurfaceColor, inverseSurfaceColor and onErrorContainerColor all resolve to Error.
     */
    public static final ColorRole onErrorColor = tertiaryColor;
    public static final ColorRole errorContainerColor = errorColor;
    public static final ColorRole onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
    public static final ColorRole inverseOnSurfaceColor = errorContainerColor;
    public static final ColorRole inverseSurfaceColor = inverseOnSurfaceColor;
    public static final ColorRole onErrorContainerColor = inverseSurfaceColor;
    /**
     * surfaceBrightColor and surfaceContainerColor resolve to OnSurface. primaryContainerColor and
     * surfaceDimColor resolve to Primary. surfaceVariantColor, outlineVariantColor and
     * bodyLargeColor resolve to OnSurfaceVariant.
     */
    public static final ColorRole surfaceBrightColor = onErrorColor;
    public static final ColorRole primaryContainerColor = primaryColor;
    public static final ColorRole surfaceVariantColor = onSurfaceVariantColor;
    public static final ColorRole surfaceDimColor = primaryContainerColor;
    public static final ColorRole outlineVariantColor = surfaceVariantColor;
    public static final ColorRole bodyLargeColor = outlineVariantColor;
    public static final ColorRole surfaceContainerColor = surfaceBrightColor;
    public static final ColorRole surfaceContainerHighColor;
    public static final ColorRole labelLargeColor;
    public static final ColorRole labelMediumColor;
    public static final ColorRole labelSmallColor;
    public static final ColorRole titleLargeColor;
    public static final ColorRole outlineColor;
    public static final ColorRole titleMediumColor;
    public static final ColorRole titleSmallColor;

    static {
        // The static block continues the chain. surfaceContainerHighColor and all label and title
        // colors resolve through bodyLargeColor to OnSurfaceVariant; only outlineColor gets its
        // own role.
        TypeScale typeScale = TypeScale.BodyLarge;
        surfaceContainerHighColor = bodyLargeColor;
        labelLargeColor = surfaceContainerHighColor;
        labelMediumColor = labelLargeColor;
        labelSmallColor = labelMediumColor;
        titleLargeColor = labelSmallColor;
        outlineColor = ColorRole.Outline;
        titleMediumColor = titleLargeColor;
        titleSmallColor = titleMediumColor;
    }
}
