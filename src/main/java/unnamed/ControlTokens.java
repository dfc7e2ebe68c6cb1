/*
 * Static design tokens for a control: container and variant color roles, a medium corner shape,
 * 0.38 disabled opacity, stop size 6 and thumb border 1, all set once in the static initializer.
 */
package unnamed;

public abstract class ControlTokens {
    public static final ColorRole containerColor;
    public static final float disabledOpacity;
    public static final ShapeSize shape;
    public static final float stopSize;
    public static final ColorRole variantColor;

    public static final float thumbBorder;

    static {
        ColorRole colorRole = ColorRole.SurfaceContainerHighest;
        containerColor = colorRole;
        ShapeSize shapeSize = ShapeSize.CornerMedium;
        shape = shapeSize;
        ColorRole surfaceVariant = ColorRole.SurfaceVariant;
        variantColor = surfaceVariant;
        disabledOpacity = 0.38F;
        stopSize = 6;
        thumbBorder = 1;
    }
}
