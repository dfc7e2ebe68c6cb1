/*
 * Continuation for a suspend call: on resume it stores the result, sets the label's sign bit and
 * re-enters runSuspend with itself.
 */
package unnamed;

public final class SuspendStateMachine4 extends SuspendContinuation {
    Object state0;
    Object state1;
    boolean flag0;
    boolean flag1;
    int label;
    Object result;

    public SuspendStateMachine4(Continuation<? super SuspendStateMachine4> completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return ComposeKt.runSuspend(null, false, false, null, this);
    }
}
