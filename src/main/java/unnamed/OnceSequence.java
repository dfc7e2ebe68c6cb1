/*
 * Wraps an ItemSequence so it can be iterated only once. iterator atomically swaps the stored
 * sequence for null, so only the first caller, even among racing threads, gets its iterator. Every
 * later call reaches throwIllegalState.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ItemSequence {
    public final AtomicReference sequence;

    public OnceSequence(ItemSequence itemSequence) {
        this.sequence = new AtomicReference(itemSequence);
    }

    @Override
    public final Iterator iterator() {
        ItemSequence itemSequence = (ItemSequence) this.sequence.getAndSet(null);
        if (itemSequence != null) {
            return itemSequence.iterator();
        }
        CoroutineErrors.throwIllegalState("This sequence can be consumed only once.");
        return null;
    }
}
