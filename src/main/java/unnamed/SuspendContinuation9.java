/*
 * Continuation for owner.runSuspending. On resume it stores the result, sets the top bit of label
 * while keeping its lower bits, and calls runSuspending again with itself.
 */
package unnamed;

public final class SuspendContinuation9 extends SuspendContinuation {
    Object result;

    final SuspendTaskBase owner;

    int label;

    public SuspendContinuation9(SuspendTaskBase owner, Continuation<? super SuspendContinuation9> $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspending(null, this);
    }
}
