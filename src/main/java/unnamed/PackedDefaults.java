/*
 * Default values: zero flags, and the packed result of four zeros from CallbackBase.packValues.
 */
package unnamed;

public abstract class PackedDefaults {
    public static final int DEFAULT_FLAGS = 0;
    public static final long DEFAULT_PACKED;

    static {
        DEFAULT_PACKED = CallbackBase.packValues(0, 0, 0, 0);
    }
}
