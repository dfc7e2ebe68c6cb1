/*
 * Fixes surface defaults in a static initializer: the container colour role, a border width of 3.0
 * and the extra-small corner shape.
 */
package unnamed;

public abstract class SurfaceDefaults {
    public static final ColorRole containerColor = ColorRole.SurfaceContainer;
    public static final float borderWidth;
    public static final ShapeSize cornerShape;

    static {
        borderWidth = 3.0F;
        cornerShape = ShapeSize.CornerExtraSmall;
    }
}
