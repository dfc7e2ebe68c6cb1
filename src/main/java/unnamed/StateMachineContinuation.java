/*
 * A continuation for a suspending ScreenState.handle call. It keeps the state-machine label, the
 * last result and two saved values, and on resume it re-enters handle with itself.
 */
package unnamed;

public final class StateMachineContinuation extends SuspendContinuation {
    int label;
    Object result;
    final ScreenState this$0;
    Object savedState0;
    Object savedState1;

    public StateMachineContinuation(ScreenState screenState, Continuation<? super StateMachineContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = screenState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on label before re-entering, following the usual Kotlin coroutine
        // convention for marking a resumption. For example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, null, this);
    }
}
