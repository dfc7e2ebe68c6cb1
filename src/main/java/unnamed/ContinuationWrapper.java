/*
 * Suspension frame for ComposeHostView.dispatchSuspending: resuming it saves the result, sets the
 * sign bit of label while keeping its low bits, and re-enters that method with this same frame.
 */
package unnamed;

public final class ContinuationWrapper extends SuspendContinuation {

    final ComposeHostView owner;
    Object result;
    int label;

    public ContinuationWrapper(ComposeHostView owner, ContinuationRef<? super ContinuationWrapper> completion) {
        super((ContinuationRef) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatchSuspending(null, this);
    }
}
