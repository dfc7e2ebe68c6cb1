/*
 * Holds the state for resuming the adapter's emit call. Resuming stores the result, sets the
 * label's sign bit and calls emit again with a null value and this continuation.
 */
package unnamed;

public final class FlowAdapterContinuation extends SuspendContinuation {
    Object value2;
    Object value1;
    final FlowCollectorAdapter adapter;
    Object value0;
    Object result;
    int label;

    public FlowAdapterContinuation(FlowCollectorAdapter adapter, Continuation continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.adapter.emit(null, this);
    }
}
