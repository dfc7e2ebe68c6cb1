/*
 * Value key for a stack-trace frame, made of a group key and an optional group offset. The
 * Assertions argument is not stored, and equals, hashCode and toString all treat that part as
 * null.
 */
package unnamed;

public final class StackTraceFrameKey {

    public final int groupKey;
    public final Integer groupOffset;

    public StackTraceFrameKey(final int groupKey, final Assertions sourceInfo, final Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    /**
     * Two keys are equal when groupKey matches and groupOffset compares equal under
     * ComposeKt.isEqual; the middle check of null against null does not depend on either key.
     */
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof StackTraceFrameKey)) return false;
        final StackTraceFrameKey other2 = (StackTraceFrameKey) other;
        if (groupKey != other2.groupKey) return false;
        if (!ComposeKt.isEqual(null, null))
            return false;
        if (!ComposeKt.isEqual(groupOffset, other2.groupOffset)) return false;
        return true;
    }

    public final int hashCode() {
        final int groupKeyHash = Integer.hashCode(this.groupKey);
        final int sourceInfoHash = 0;
        // The hash is (Integer.hashCode(groupKey) * 31 + 0) * 31 plus the offset's hash, or 0 for
        // a null offset, so key 2 with offset 5 gives 62 * 31 + 5 = 1927.
        final int result = (groupKeyHash * 31) + sourceInfoHash;
        final Integer groupOffset = this.groupOffset;
        return (result * 31) + (groupOffset != null ? groupOffset.hashCode() : 0);
    }

    public final String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
    }
}
