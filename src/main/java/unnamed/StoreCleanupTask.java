/*
 * Runnable that acts on a StoreHost. Mode 0 completes any pending result as finished, and any
 * other mode clears the cache entries.
 */
package unnamed;

public final class StoreCleanupTask implements Runnable {
    public final int mode;
    public final StoreHost store;

    public StoreCleanupTask(StoreHost store, int mode) {
        this.mode = mode;
        this.store = store;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                PendingResult pendingResult = this.store.pendingResult;
                // When no result is pending, there is nothing to complete and the task just
                // returns.
                if (pendingResult != null) {
                    this.store.complete(pendingResult, CompletionState.finished);
                }
                return;
            }
            default: {
                this.store.cache.entries.clear();
                return;
            }
        }
    }
}
