/*
 * Holds state for a suspended collect call: invokeSuspend stores the resumed value, sets the sign
 * bit of label, and re-enters FlowCollectOps.collect with this object.
 */
package unnamed;

public final class SuspendingContinuation2 extends SuspendContinuation {
    Object L$0;
    int label;
    Object result;

    public SuspendingContinuation2(Resumable<? super SuspendingContinuation2> continuation) {
        super((Resumable) continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return FlowCollectOps.collect(null, null, this);
    }
}
