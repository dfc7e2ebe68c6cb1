/*
 * Continuation state for FlingAnimator.flingVelocity: resuming stores the result, sets the sign
 * bit of label and re-enters flingVelocity with this object.
 */
package unnamed;

public final class CoroutineContinuation extends SuspendContinuation {
    Object L$0;
    int label;
    Object result;
    final FlingAnimator this$0;

    public CoroutineContinuation(FlingAnimator flingAnimator, Continuation<? super CoroutineContinuation> continuation) {
        super(continuation);
        this.this$0 = flingAnimator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.flingVelocity(0L, this);
    }
}
