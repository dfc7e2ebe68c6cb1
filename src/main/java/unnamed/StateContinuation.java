/*
 * Saved state for a suspended OperaHistoryCache.loadCachedPage call. The I$ and L$ fields hold the
 * call's locals across suspension, and label holds its resume point.
 */
package unnamed;

public final class StateContinuation extends SuspendContinuation {
    int I$0;
    int I$1;
    int I$2;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final OperaHistoryCache owner;

    public StateContinuation(OperaHistoryCache operaHistoryCache, Continuation continuation) {
        super(continuation);
        this.owner = operaHistoryCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored and the top bit of label is set before loadCachedPage is
        // entered again with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCachedPage(null, null, 0, 0, this);
    }
}
