/*
 * List iterator over a trie of Object arrays with 32 slots per leaf. path holds one node per level
 * from the root to the current leaf: fillPath descends from a given level, and popToLeaf refills
 * only the levels whose index segment rolled over after a step. atEnd marks the position after the
 * last element, where path still points at the leaf of the last element.
 */
package unnamed;

public final class PersistentVectorIterator extends IndexedListIterator {
    public int depth;
    public Object[] path;
    public boolean atEnd;

    public PersistentVectorIterator(Object[] root, int index, int size, int depth) {
        super(index, size);
        this.depth = depth;
        this.path = new Object[depth];
        // At index == size no leaf holds the index, so the path is built for index - 1 and atEnd
        // is set.
        int endOffset = index == size ? 1 : 0;

        this.atEnd = endOffset != 0;
        this.path[0] = root;

        fillPath(index - endOffset, 1);
    }

    public final Object currentElement() {
        // The low 5 bits pick the slot in the leaf; e.g. index 37 gives slot 5.
        int i = this.index & 31;
        Object objArr = this.path[this.depth - 1];
        objArr.getClass();

        return ((Object[]) objArr)[i];
    }

    public final void fillPath(int index, int level) {
        // The shift falls by 5 per level going down, so with depth 3 the level-1 lookup uses shift
        // 10 and the level-2 lookup uses 5.
        int shift = (this.depth - level) * 5;
        while (level < this.depth) {
            Object objArr = this.path[level - 1];
            objArr.getClass();

            int segment = VectorIndexing.indexSegment(index, shift);

            Object child = ((Object[]) objArr)[segment];
            this.path[level] = child;
            shift -= 5;
            level++;
        }
    }

    public final void popToLeaf(int segmentValue) {
        int shift;
        // Counts the trailing segments equal to segmentValue: segments that wrapped to 0 after
        // next, or to 31 after previous.
        for (shift = 0; VectorIndexing.indexSegment(this.index, shift) == segmentValue; shift += 5) {
        }

        // Shift 0 means only the leaf slot moved; e.g. going from 31 to 32 stops at shift 5, so
        // level 1 and only the leaf at level 2 is refilled.
        if (shift > 0) {
            int level = (this.depth - 1) - (shift / 5);
            fillPath(this.index, level + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object currentElement = currentElement();
            int i = this.index + 1;
            this.index = i;
            // Reaching size only sets atEnd and leaves the path alone, so previous can step back
            // without a refill.
            if (i == this.size) {
                this.atEnd = true;
            } else {
                popToLeaf(0);
            }

            return currentElement;
        }
        IllegalStateThrower.throwIllegalState();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            this.index--;
            // Leaving the end position needs no refill, since the path already points at the last
            // element's leaf.
            if (this.atEnd) {
                this.atEnd = false;
            } else {
                popToLeaf(31);
            }

            return currentElement();
        }
        IllegalStateThrower.throwIllegalState();
        return null;
    }
}
