/*
 * Continuation for StateCollector.awaitIdle. It stores the result it is resumed with and then
 * re-enters awaitIdle.
 */
package unnamed;

public final class SuspendContinuation7 extends SuspendContinuation {
    Object L$0;
    Object L$1;
    final StateCollector this$0;
    int label;
    Object result;

    public SuspendContinuation7(StateCollector stateCollector, Continuation<? super SuspendContinuation7> continuation) {
        super(continuation);
        this.this$0 = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption rather than a first entry.
        this.label |= Integer.MIN_VALUE;
        return this$0.awaitIdle(this);
    }
}
