/*
 * Packs two ints into one long, left in the high 32 bits and right in the low 32, and compares and
 * hashes by that long.
 */
package unnamed;

public final class IntPair {
    public final long packed;

    public static long pack(int left, int right) {
        // Masking keeps a negative right from filling the high half: pack(1, -1) is
        // 0x00000001FFFFFFFF.
        return (long) left << 32 | (long) right & 0xFFFFFFFFL;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof IntPair && packed == ((IntPair) o).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder().append('(').append((int)(packed >> 32)).append(", ");
        return StringBuilderUtils.finish(result, (int)(packed & 0xFFFFFFFFL), ')');
    }

    public IntPair(long packed) {
        this.packed = packed;
    }
}
