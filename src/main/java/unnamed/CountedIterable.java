/*
 * Sequence view that skips the first count elements of a source; SkippingIterator does the
 * iterating, and drop merges repeated skips.
 */
package unnamed;

import java.util.Iterator;

public final class CountedIterable implements Sequence, SizedMarker {
    public final int count;
    public final Sequence source;

    public CountedIterable(Sequence sequence, int i) {
        sequence.getClass();
        this.source = sequence;
        this.count = i;
        if (i < 0) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + i + ".").toString());
        }
    }

    @Override
    public final Sequence drop(int i) {
        // Chained drops add up, so count 3 then drop(4) skips 7 of the source; if the sum
        // overflows below zero, this view is wrapped instead.
        int i2 = this.count + i;
        return i2 < 0 ? new CountedIterable(this, i) : new CountedIterable(this.source, i2);
    }

    @Override
    public final Iterator iterator() {
        return new SkippingIterator(this);
    }
}
