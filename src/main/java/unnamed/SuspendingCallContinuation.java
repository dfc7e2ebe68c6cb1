/*
 * Continuation that stores the value it is resumed with, sets the top bit of label, and re-enters
 * SuspendingCaller.call with its owner, two null arguments and itself.
 */
package unnamed;

public final class SuspendingCallContinuation extends SuspendContinuation {
    Object result;
    Object savedFirst;
    Object savedSecond;
    Object savedThird;
    int label;
    final SuspendingCaller owner;

    public SuspendingCallContinuation(SuspendingCaller owner, Continuation<? super SuspendingCallContinuation> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return SuspendingCaller.call(owner, null, null, this);
    }
}
