/*
 * Weak reference used as a hash-chain node; the hash is fixed at construction, so it stays
 * available after the key is collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class WeakKeyReference extends WeakReference<Object> implements ChainNode
{
    public final int hash;
    
    public WeakKeyReference(final ReferenceQueue<? super Object> referenceQueue, final Object o, final int hash) {
        super(o, referenceQueue);
        this.hash = hash;
    }
    
    @Override
    public ChainNode parent() {
        // Not final, so subclasses can supply a parent; the base node has none.
        return null;
    }
    
    @Override
    public final int getHash() {
        return this.hash;
    }
    
    @Override
    public final Object getKey() {
        // Null once the key has been collected.
        return this.get();
    }
}
