/*
 * Coroutine context element that ties a StartupDataStore to the element of an enclosing update,
 * forming a chain that runs from child to parent. updateData walks that chain looking for the
 * candidate store and fails on a match. The context operations (fold, get, minusKey, plus) go to
 * SyncRunner, and the element registers under Theme.key.
 */
package unnamed;

public final class ChainedDataStore implements ContextElement {
    /**
     * Enclosing element, or null at the outermost level; a null parent ends the chain walk in
     * updateData.
     */
    public final ChainedDataStore parent;
    public final StartupDataStore store;

    public ChainedDataStore(ChainedDataStore parent, StartupDataStore store) {
        this.parent = parent;
        this.store = store;
    }

    /**
     * Compares stores by reference and recurses through parents. It returns quietly once the chain
     * ends without a match, and calls CoroutineErrors.fail as soon as any element holds the same
     * instance. This means a nested update on a store that is already being updated is rejected.
     */
    public final void updateData(StartupDataStore candidate) {
        ChainedDataStore current = this;
        if (current.store != candidate) {
            ChainedDataStore parentStore = current.parent;
            if (parentStore != null) {
                parentStore.updateData(candidate);
                return;
            }
            return;
        }
        CoroutineErrors.fail("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return SyncRunner.fold(this, initial, operation);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return SyncRunner.get(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return Theme.key;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return SyncRunner.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return SyncRunner.plus(context, this);
    }
}
