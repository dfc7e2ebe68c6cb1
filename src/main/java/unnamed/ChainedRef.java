/*
 * A reference that links to the next TrackedReference through getNext, forming a chain. Its
 * getValue always returns the one constant SingleValueEnum.VALUE.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ChainedRef extends TrackedReference {
    public final TrackedReference next;

    public ChainedRef(ReferenceQueue referenceQueue, Object obj, int i2, TrackedReference trackedReference) {
        super(referenceQueue, obj, i2);
        this.next = trackedReference;
    }

    @Override // unnamed.TrackedReference
    public final ChainNode getNext() {
        return this.next;
    }

    @Override // unnamed.TrackedReference
    public final Object getValue() {
        return SingleValueEnum.VALUE;
    }
}
