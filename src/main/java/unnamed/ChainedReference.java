/*
 * A reference node that also links to the following node, so getNext walks a chain fixed at
 * construction through the final next field.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ChainedReference extends ReferenceNode {
    public final ReferenceNode next;

    public ChainedReference(ReferenceQueue referenceQueue, Object obj, int i, ReferenceNode next) {
        super(referenceQueue, obj, i);
        this.next = next;
    }

    @Override
    public final ChainNode getNext() {
        return this.next;
    }
}
