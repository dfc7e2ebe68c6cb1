/*
 * Immutable pair of non-negative longs with value equality, plus shared constants for (0, 0) and
 * (Long.MAX_VALUE, 0).
 */
package unnamed;

public final class LongPair {
    public static final LongPair MAX_FIRST;
    public static final LongPair UNSET;
    public final long first;
    public final long second;

    static {
        LongPair zero = new LongPair(0L, 0L);
        new LongPair(Long.MAX_VALUE, Long.MAX_VALUE);
        MAX_FIRST = new LongPair(Long.MAX_VALUE, 0L);
        new LongPair(0L, Long.MAX_VALUE);
        UNSET = zero;
    }

    public LongPair(long first, long second) {
        // Negative components are rejected at construction, so every instance holds values of zero
        // or more.
        Assertions.checkArgument(first >= 0);
        Assertions.checkArgument(second >= 0);
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LongPair.class != obj.getClass()) {
            return false;
        }
        LongPair other = (LongPair) obj;

        return this.first == other.first && this.second == other.second;
    }

    public final int hashCode() {
        long first = this.first;
        long second = this.second;
        // Only the low 32 bits of each component feed the hash: (1, 2) hashes to 33, and (1L <<
        // 32, 0) collides with (0, 0) at 0.
        return ((int) first) * 31 + ((int) second);
    }
}
