/*
 * Continuation for a suspended TimedFlowCollector.emit: resuming stores the result, sets the sign
 * bit of label, and calls emit again with this frame.
 */
package unnamed;

public final class EmitContinuation2 extends SuspendContinuation {
    Object L$0;
    int label;
    Object result;
    final TimedFlowCollector this$0;

    public EmitContinuation2(TimedFlowCollector timedFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = timedFlowCollector;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
