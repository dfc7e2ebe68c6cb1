/*
 * Continuation for a suspend call to RangeUtils.fetchOnlineConfig. Each resumption stores the
 * result and calls that function again with this object.
 */
package unnamed;

public final class ContinuationState2 extends SuspendContinuation {
    int I$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits as they were.
        label |= Integer.MIN_VALUE;
        java.lang.Object obj3 = RangeUtils.fetchOnlineConfig(null, this);
        return obj3;
    }

    Object result;
    int label;
    Object L$0;
    Object L$1;
    Object L$2;
    public ContinuationState2(Continuation<? super ContinuationState2> continuation) {
        super((Continuation) continuation);
    }
}
