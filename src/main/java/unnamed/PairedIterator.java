/*
 * Entry iterator with two modes. Mode 0 walks a MapHost through a MergeIterator fed with eight
 * EntryIteratorImpl helpers and supports remove. Mode 1 wraps a ReadOnlySource's entry iterator
 * and rejects remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class PairedIterator implements Iterator, IteratorMarker {
    // 0 iterates a mutable map's entries, 1 a read-only source
    public final int mode;
    public final Iterator delegate;

    /**
     * All eight helpers are built with this iterator as their argument and passed to the
     * MergeIterator together with the map.
     */
    public PairedIterator(MapHost map) {
        this.mode = 0;
        EntryIteratorBase[] iterators = new EntryIteratorBase[8];
        for (int index = 0; index < 8; index++) {
            iterators[index] = new EntryIteratorImpl(this);
        }
        this.delegate = new MergeIterator(map, iterators);
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0: {
                // In this mode hasNext reads the MergeIterator's hasMore field directly instead of
                // calling a method on it.
                return ((MergeIterator) this.delegate).hasMore;
            }
            default: {
                return this.delegate.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0: {
                return (Map.Entry) ((MergeIterator) this.delegate).next();
            }
            default: {
                return (ReadOnlyEntry) this.delegate.next();
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0: {
                ((MergeIterator) this.delegate).remove();
                return;
            }
            default: {
                // Read-only mode: removal throws in every case.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    public PairedIterator(ReadOnlySource source) {
        this.mode = 1;
        this.delegate = source.entries.iterator();
    }
}
