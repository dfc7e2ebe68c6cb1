/*
 * Carries the saved state of a suspended ry5.a call: five spilled values, a label and the latest
 * result.
 */
package unnamed;

public final class SuspendLambdaContinuation extends ft0 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final ry5 this$0;

    public SuspendLambdaContinuation(ry5 owner, et0<? super SuspendLambdaContinuation> completion) {
        super((et0) completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit before calling ry5.a again with this object.
        this.label |= Integer.MIN_VALUE;
        return this$0.a(null, this);
    }
}
