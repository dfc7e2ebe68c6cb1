/*
 * Resumes DensityDelegate2.runWithTimeoutOrNull after a suspension: invokeSuspend stores the
 * result, sets the sign bit of label, which that method can test, and calls it again with this
 * continuation.
 */
package unnamed;

public final class SuspendContinuation11 extends SuspendContinuation {
    int label;
    Object result;
    final DensityDelegate2 this$0;

    public SuspendContinuation11(DensityDelegate2 densityDelegate2, Continuation<? super SuspendContinuation11> continuation) {
        super(continuation);
        this.this$0 = densityDelegate2;
    }

    @Override // unnamed.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runWithTimeoutOrNull(0L, null, this);
    }
}
