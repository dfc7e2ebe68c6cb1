/*
 * Continuation state for so3.Z. invokeSuspend stores the result, sets the sign bit of label to
 * mark a resume, and calls so3.Z again with this object.
 */
package unnamed;

public final class SuspendRetryContinuation extends ft0 {
    long J$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;

    public SuspendRetryContinuation(et0<? super SuspendRetryContinuation> continuation) {
        super((et0) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return so3.Z(0L, null, this);
    }
}
