/*
 * Holds fixed design-token constants: three color roles, a small corner shape, and a container
 * color that is the same role as inverseOnSurfaceColor.
 */
package unnamed;

public abstract class ColorTokens3 {
    public static final ColorRole inversePrimaryColor = ColorRole.InversePrimary;
    public static final ColorRole inverseSurfaceColor;
    public static final ShapeSize cornerExtraSmallShape;
    public static final ColorRole inverseOnSurfaceColor;
    public static final ColorRole containerColor;

    static {
        TypographyToken labelLargeToken = TypographyToken.LabelLarge;
        inverseSurfaceColor = ColorRole.InverseSurface;
        cornerExtraSmallShape = ShapeSize.CornerExtraSmall;
        inverseOnSurfaceColor = ColorRole.InverseOnSurface;
        // containerColor copies inverseOnSurfaceColor, so it has to be assigned after that field
        // in this block.
        containerColor = inverseOnSurfaceColor;
        TypographyToken bodyMediumToken = TypographyToken.BodyMedium;
    }
}
