/*
 * Tracks outstanding requests by integer id: submit assigns the next id and stores a
 * PendingRequest, deliver completes and removes one, and drainAll stops the registry and cancels
 * whatever remains. lock guards the counter, the map and the stopped flag; pendingTask and handler
 * hold a cleanup task that drainAll posts and then clears.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class RequestRegistry {
    public int idCounter;
    public boolean stopped;
    public Object pendingTask;
    public Object handler;
    public Object lock;
    public Object pending;

    public RequestRegistry() {
        this.lock = new Object();
        this.pending = new IdMap(0);
    }

    public final boolean isSameTypeAt(int i, int i2) {
        ListItem first = (ListItem) ((IndexedStore) this.pending).itemAt(idCounter + i);
        ListItem second = (ListItem) ((IndexedStore) this.pendingTask).itemAt(idCounter + i2);
        return ComposeKt.areEqual(first, second) || first.getClass() == second.getClass();
    }

    public final PendingRequest submit(Object obj) {
        PendingRequest request;
        synchronized (this.lock) {
            // nextId takes the same lock again, which Java monitors allow for the thread that
            // already holds it.
            int id = nextId();
            request = new PendingRequest(id, obj);
            // After a drain, new requests still receive an id but are cancelled at once and never
            // stored, so deliver cannot reach them.
            if (this.stopped) {
                request.cancel();
            } else {
                ((IdMap) this.pending).put(id, request);
            }
        }
        return request;
    }

    public final int nextId() {
        int i;
        synchronized (this.lock) {
            i = this.idCounter;
            this.idCounter = i + 1;
        }
        return i;
    }

    public final void drainAll() {
        ArrayList arrayList;
        synchronized (this.lock) {
            this.stopped = true;
            // Pending requests are copied and the map is cleared inside the lock, then cancelled
            // after the lock is released, so cancel runs without the lock held.
            arrayList = new ArrayList(((IdMap) this.pending).values());
            ((IdMap) this.pending).clear();
            StoreCleanupTask storeCleanupTask = (StoreCleanupTask) this.pendingTask;
            if (storeCleanupTask != null) {
                Handler handler = (Handler) this.handler;
                handler.getClass();
                handler.post(storeCleanupTask);
                this.pendingTask = null;
                this.handler = null;
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((PendingRequest) arrayList.get(i)).cancel();
        }
    }

    public final void deliver(int i, Object obj) {
        synchronized (this.lock) {
            // An unknown or already finished id removes nothing and skips completion, though the
            // drain check below still runs.
            PendingRequest removed = (PendingRequest) ((IdMap) this.pending).remove(Integer.valueOf(i));
            if (removed != null) {
                // The delivered object must have exactly the template's class; a subclass also
                // counts as a mismatch.
                if (removed.template.getClass() == obj.getClass()) {
                    removed.complete(obj);
                } else {
                    Failures.fail("Type mismatch, expected " + String.valueOf(removed.template.getClass()) + ", but was " + String.valueOf(obj.getClass()));
                }
            }
            // Once a cleanup task is set and the last pending request has been delivered, the
            // registry drains itself.
            if (this.pendingTask != null && ((IdMap) this.pending).isEmpty()) {
                drainAll();
            }
        }
    }

    public RequestRegistry(int i) {
    }
}
