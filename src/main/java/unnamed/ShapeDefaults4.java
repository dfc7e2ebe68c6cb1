/*
 * Holds DEFAULT_CORNER, which the static initializer sets to 0.
 */
package unnamed;

public abstract class ShapeDefaults4 {
    public static final int DEFAULT_CORNER;

    static {
        ShapeSize shapeSize = ShapeSize.CornerExtraExtraLarge;
        DEFAULT_CORNER = 0;
    }
}
