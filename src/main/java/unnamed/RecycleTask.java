/*
 * Cache subclass whose entryRemoved callback hands each evicted key back to Recyclable.POOL.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RecycleTask extends SdkSettings
{
    public RecycleTask(final long n) {
        super(n);
    }

    @Override
    public final void entryRemoved(final Object key, final Object value) {
        final Recyclable recyclable = (Recyclable)key;
        recyclable.getClass();
        final ArrayDeque pool = Recyclable.POOL;
        // ArrayDeque is not thread-safe, so offers are made while holding the pool's lock.
        synchronized (pool) {
            pool.offer(recyclable);
        }
    }
}
