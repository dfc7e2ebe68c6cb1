/*
 * Re-enters outer.a with this continuation. invokeSuspend stores the result, sets the sign bit of
 * label and leaves its lower bits unchanged.
 */
package unnamed;

public final class InvokeSuspendContinuation extends SuspendContinuation {
    int label;
    Object result;
    final ys4 outer;

    public InvokeSuspendContinuation(ys4 outer, et0<? super InvokeSuspendContinuation> continuation) {
        super((et0) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.a(this);
    }
}
