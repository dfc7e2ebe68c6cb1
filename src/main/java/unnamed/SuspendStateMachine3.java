/*
 * Resumes DramaCard.animate after a suspension: invokeSuspend stores the incoming result, sets the
 * top bit of label, and calls animate again with null and zero arguments, passing itself as the
 * continuation.
 */
package unnamed;

public final class SuspendStateMachine3 extends SuspendContinuation {
    float F$0;
    float F$1;
    Object L$0;
    Object L$1;
    int label;
    Object result;

    public SuspendStateMachine3(final Continuation<? super SuspendStateMachine3> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DramaCard.animate(null, 0.0f, 0.0f, null, null, null, this);
    }
}
