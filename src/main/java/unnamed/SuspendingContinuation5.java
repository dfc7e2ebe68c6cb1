/*
 * Continuation for a suspended observeState call. On resumption it stores the result, sets the
 * label's sign bit and calls observeState again with a null first argument and itself.
 */
package unnamed;

public final class SuspendingContinuation5 extends SuspendContinuation {
    int label;
    Object result;
    final ViewStateObserver observer;

    public SuspendingContinuation5(ViewStateObserver observer,
                                   Continuation<? super SuspendingContinuation5> continuation) {
        super((Continuation) continuation);
        this.observer = observer;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        label = label | Integer.MIN_VALUE;
        return observer.observeState(null, this);
    }
}
