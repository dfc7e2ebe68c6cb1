/*
 * Holds HALF, a float built from a raw IEEE 754 bit pattern.
 */
package unnamed;

public abstract class FloatConstants2 {
   public static final float HALF = Float.intBitsToFloat(1056964608);
}
