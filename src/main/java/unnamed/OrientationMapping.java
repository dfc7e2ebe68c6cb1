/*
 * Maps Orientation ordinals to small case numbers: Vertical to 1 and Horizontal to 2. Any other
 * constant keeps 0.
 */
package unnamed;

public abstract class OrientationMapping {
    public static final int[] $SwitchMap$unnamed$Orientation;

    static {
        int[] mapping = new int[Orientation.values().length];
        try {
            // Each assignment catches NoSuchFieldError, so a missing constant leaves its slot at 0
            // instead of failing class initialization.
            mapping[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$Orientation = mapping;
    }
}
