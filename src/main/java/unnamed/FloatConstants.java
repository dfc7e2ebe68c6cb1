/*
 * Holds NONE, fixed at 0; the static block converts NaN to raw bits twice and discards both
 * results.
 */
package unnamed;

public abstract class FloatConstants {
    public static final int NONE;

    static {
        NONE = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
