/*
 * Singleton holding a default shape style, built once at class load with a corner size of 8.
 */
package unnamed;

public final class Defaults3 {
    public static final Defaults3 INSTANCE = new Defaults3();
    public static final ShapeStyle DEFAULTS;

    static {
        CornerSize cornerSize = new CornerSize(8);
        DEFAULTS = new ShapeStyle(cornerSize, null, 2, null);
    }
}
