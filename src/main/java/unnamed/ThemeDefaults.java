/*
 * Exposes a constant defaultValue of 0, set in a static initializer.
 */
package unnamed;

public abstract class ThemeDefaults {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        final TextStyleToken default2 = TextStyleToken.BodyLarge;
    }
}
