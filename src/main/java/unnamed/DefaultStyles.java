/*
 * Builds one shared StyleConfig from the default shape and fixed values.
 */
package unnamed;

public abstract class DefaultStyles {

    public static final StyleConfig defaultStyle;

    static {
        ShapeDefaults shape = ShapeDefaults.DEFAULT;
        defaultStyle = new StyleConfig(shape, -1548712596, false);
    }
}
