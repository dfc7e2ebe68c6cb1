/*
 * Weak reference entry that also keeps a strong link to a parent ValueWeakRef, which getParent
 * returns as its chain node.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ParentWeakReference extends ValueWeakRef {
    public final ValueWeakRef parent;

    public ParentWeakReference(ReferenceQueue referenceQueue, Object obj, int i, ValueWeakRef parent) {
        super(referenceQueue, obj, i);
        this.parent = parent;
    }

    @Override
    public final ChainNode getParent() {
        return this.parent;
    }
}
