/*
 * Iterator that yields no elements: hasNext always returns false and next always returns null.
 * While isFirst is set, each call only null-checks the source. next clears isFirst on its first
 * call.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator extends ActivityScopeProvider implements Iterator {
    public final SequenceSource source;
    public boolean isFirst;

    public SequenceIterator(SequenceSource source) {
        this.source = source;
        this.isFirst = true;
    }

    @Override
    public final boolean hasNext() {
        if (this.isFirst) {
            this.source.getClass();
        }
        return false;
    }

    @Override
    public final Object next() {
        if (this.isFirst) {
            this.isFirst = false;
            this.source.getClass();
        }
        return null;
    }
}
