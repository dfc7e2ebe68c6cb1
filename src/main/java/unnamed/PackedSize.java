/*
 * Wraps a long holding the width as float bits in the high 32 bits and the height as float bits in
 * the low 32, with static helpers that work on the raw long.
 */
package unnamed;

public final class PackedSize {
    public final long packedValue;

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static final float minDimension(long packed) {
        // Masking off the sign bit compares absolute values, so a size of -5 by 3 gives 3.
        return Math.min(Float.intBitsToFloat((int) (packed >> 32 & 0x7fffffffL)),
                Float.intBitsToFloat((int) (packed & 0x7fffffffL)));
    }

    // 9205357640488583168L packs two NaN halves and marks an unspecified size
    public static final boolean isEmpty(long packed) {
        float height = Float.intBitsToFloat((int) (packed & 4294967295L));
        float width = Float.intBitsToFloat((int) (packed >> 32));
        // Non-short-circuit | evaluates all three tests. Because NaN comparisons are false, only
        // the sentinel test makes an unspecified size count as empty.
        return packed == 9205357640488583168L | width <= 0.0f | height <= 0.0f;
    }

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static String describe(long packed) {
        if (packed != 9205357640488583168L) {
            return ArgPacker.concat("Size(", SelectionFactory.formatFloat(Float.intBitsToFloat((int) (packed >> 32))), ", ",
                    SelectionFactory.formatFloat(Float.intBitsToFloat((int) (packed & 4294967295L))), ")");
        }
        return "Size.Unspecified";
    }

    public boolean equals(Object obj) {
        return (obj instanceof PackedSize) && this.packedValue == ((PackedSize) obj).packedValue;
    }

    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return describe(this.packedValue);
    }
}
