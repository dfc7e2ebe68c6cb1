/*
 * Suspension state for FlingHandler.onFling: it keeps the label, a saved long and the resume
 * result, and on resumption calls onFling again with itself.
 */
package unnamed;

public final class ResultContinuation extends SuspendContinuation {
    int label;
    long savedLong;
    Object result;
    final FlingHandler outer;

    public ResultContinuation(FlingHandler outer, Continuation<? super ResultContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering onFling, so label carries that flag
        // alongside its other bits.
        this.label |= Integer.MIN_VALUE;
        return this.outer.onFling(0L, 0L, this);
    }
}
