/*
 * Walks a flat array that stores keys and values in alternating slots, moving two slots on each
 * call; kind 0 yields key/value entries, kind 1 yields keys, and any other kind yields values.
 */
package unnamed;

public final class MapEntryIterator extends EntryIteratorBase {
    public final int kind;

    public MapEntryIterator(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                int index = this.index;
                this.index = index + 2;
                Object[] entries = this.entries;
                // Example: at index 4 the entry pairs entries[4] with entries[5], and the index
                // moves on to 6.
                return new MapEntry(entries[index], 0, entries[index + 1]);
            }
            case 1: {
                int index = this.index;
                this.index = index + 2;
                return this.entries[index];
            }
            default: {
                int index = this.index;
                this.index = index + 2;
                return this.entries[index + 1];
            }
        }
    }
}
