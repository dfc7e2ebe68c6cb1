/*
 * Exposes the constant DEFAULT_VALUE, 0, and reads ShapeSize.CornerExtraExtraLarge when the class
 * initializes.
 */
package unnamed;

public abstract class ShapeDefaults3 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ShapeSize size = ShapeSize.CornerExtraExtraLarge;
    }

}
