/*
 * Range record with a tag, a start, a mutable end and an attached item; an end of
 * Integer.MIN_VALUE means the end is not yet set. toRange turns it into a RangeSnapshot and fills
 * a missing end from the caller.
 */
package unnamed;

public final class MutableRange {

    public final Object item;
    public final int start;
    /**
     * The only mutable field. Because it takes part in equals and hashCode, changing it changes
     * both results.
     */
    public int end;
    public final String tag;

    public MutableRange(final String tag, final int start, final int end, final Object item) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    public final RangeSnapshot toRange(final int endExclusive) {
        // A set end wins; otherwise endExclusive is used, so an unset end with endExclusive 10
        // gives 10. If both are MIN_VALUE, failState is called.
        final var endIndex = this.end != Integer.MIN_VALUE ? this.end : endExclusive;
        final var hasEnd = endIndex != Integer.MIN_VALUE;

        if (!hasEnd) {
            Preconditions3.failState("Item.end should be set first");
        }

        return new RangeSnapshot(tag, start, endIndex, item);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof MutableRange)) return false;
        final MutableRange mutableRange = (MutableRange) other;
        if (!ComposeKt.isEqual(item, mutableRange.item)) return false;
        if (start != mutableRange.start) return false;
        if (end != mutableRange.end) return false;
        if (!ComposeKt.isEqual(tag, mutableRange.tag)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        final var itemHash = item == null ? 0 : item.hashCode();
        // Folds the item hash, start and end through UrlBuilder.mixHash with multiplier 31, then
        // adds the tag's hash, which needs a non-null tag.
        return tag.hashCode() + UrlBuilder.mixHash(end, UrlBuilder.mixHash(start, itemHash * 31, 31), 31);
    }

    @Override
    public final String toString() {
        final var item2 = this.item;
        final var start = this.start;
        final var end = this.end;
        final var tag = this.tag;
        return "MutableRange(item=" + item2 + ", start=" + start + ", end=" + end + ", tag=" + tag + ")";
    }

    // Bit 4 of the mask leaves the end unset.
    public MutableRange(final RangeItem item, final int start, final int end, final int mask) {
        // This form always uses an empty tag.
        this("", start, (mask & 4) != 0 ? Integer.MIN_VALUE : end, item);
    }
}
