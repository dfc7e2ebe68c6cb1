/*
 * Read-only iterator over ints from first toward last in steps of step. next boxes each int that
 * nextInt produces.
 */
package unnamed;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator, MappedMarker {
    public final int end;
    public boolean hasNextValue;
    public int nextValue;
    public final int step;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean hasElements = true;
        // An empty range is a positive step with first above last, or a zero or negative step with
        // first below last. nextValue then starts at last, so the first nextInt goes straight to
        // the error call.
        if (step <= 0 ? first < last : first > last) {
            hasElements = false;
        }
        this.hasNextValue = hasElements;
        this.nextValue = !hasElements ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final int nextInt() {
        int current = this.nextValue;
        // Iteration ends only when the current value equals end exactly. For 1 to 5 with step 2,
        // it returns 1, 3 and 5, after which hasNext is false.
        if (current == this.end) {
            if (this.hasNextValue) {
                this.hasNextValue = false;
                return current;
            }
            Errors.noSuchElement();
            return 0;
        }
        this.nextValue = this.step + current;
        return current;
    }
}
