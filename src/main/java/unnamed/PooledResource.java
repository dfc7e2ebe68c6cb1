/*
 * Wraps a resource handle so the wrapper can be reused through a shared pool, with a lock flag
 * that delays recycling. recycle marks the wrapper as recycled. If it is not locked, recycle also
 * recycles the inner resource, clears it and returns the wrapper to POOL. unlock clears the lock
 * and completes a recycle that was requested while it was locked.
 */
package unnamed;

public final class PooledResource implements ResourceHandle, Poolable {
    public static final Registry POOL = CallbackBase.createPool(20, new DrmSessionException(12));
    public final StateVerifier stateLock = new StateVerifier();
    public ResourceHandle resource;
    public boolean locked;
    public boolean recycled;

    @Override
    public final Class getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public final synchronized void recycle() {
        this.stateLock.throwIfRecycled();
        this.recycled = true;
        if (!this.locked) {
            this.resource.recycle();
            this.resource = null;
            POOL.release(this);
        }
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.stateLock;
    }

    @Override
    public final Object get() {
        return this.resource.get();
    }

    @Override
    public final int getSize() {
        return this.resource.getSize();
    }

    /**
     * Throws when the wrapper is already unlocked.
     */
    public final synchronized void unlock() {
        this.stateLock.throwIfRecycled();
        if (!this.locked) {
            throw new IllegalStateException("Already unlocked");
        }
        this.locked = false;
        // A recycle requested while locked runs now, so it is neither lost nor done early.
        if (this.recycled) {
            recycle();
        }
    }
}
