/*
 * Continuation that stores the value it is resumed with, sets the top bit of label, and calls
 * owner.run again with itself, so the suspended call continues from this saved state.
 */
package unnamed;

public final class FunctionContinuation extends SuspendContinuation {
    Object result;
    Object savedFirst;
    int label;
    final PagingStateOwner owner;

    public FunctionContinuation(PagingStateOwner owner, Continuation<? super FunctionContinuation> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return owner.run(this);
    }
}
