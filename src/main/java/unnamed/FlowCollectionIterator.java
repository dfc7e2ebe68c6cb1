/*
 * Iterates over a snapshot participant's items through a lazily built sequence iterator; hasNext
 * and next delegate to it. IterationBlock receives this iterator, and remove deletes the item at
 * lastIndex and then resets it to -1, so a second remove in a row does nothing.
 */
package unnamed;

import java.util.Iterator;

public final class FlowCollectionIterator implements Iterator, CollectionMarker {
    public final VectorSnapshotParticipant participant;
    public final SequenceIterator result;
    public int lastIndex;

    public FlowCollectionIterator(VectorSnapshotParticipant participant) {
        this.participant = participant;
        this.lastIndex = -1;
        this.result = SequenceBuilders.iteratorOf(new IterationBlock(participant, this, null));
    }

    @Override
    public boolean hasNext() {
        return this.result.hasNext();
    }

    @Override
    public Object next() {
        return this.result.next();
    }

    @Override
    public void remove() {
        int index = this.lastIndex;
        if (index != -1) {
            participant.items.removeAt(index);
            this.lastIndex = -1;
        }
    }
}
