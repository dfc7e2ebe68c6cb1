/*
 * Sequence that stores a source and a Function1 and, on each iterator() call, builds a new
 * MapIterator, FlatMapIterator or FilterIterator over itself according to kind.
 */
package unnamed;

import java.util.Iterator;

public final class MergedIterable implements Sequence {
    // Selects which iterator iterator() returns.
    public final int kind;
    public final Object source;
    public final Function1 transform;

    public MergedIterable(Sequence source, Function1 transform, int kind) {
        this.kind = kind;
        // Only kind 1 calls getClass on source, so a null source throws here only for that kind;
        // other kinds store it as given.
        switch (kind) {
            case 1:
                source.getClass();
                this.source = source;
                this.transform = transform;
                break;
            default:
                this.source = source;
                this.transform = transform;
                break;
        }
    }

    /**
     * A Function0 source always sets kind 2, which iterator() handles in its default branch, as it
     * does any kind other than 0 or 1; a null transform throws here.
     */
    public MergedIterable(Function0 source, Function1 transform) {
        this.kind = 2;
        transform.getClass();
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new MapIterator(this);
            case 1:
                return new FlatMapIterator(this);
            default:
                return new FilterIterator(this);
        }
    }
}
