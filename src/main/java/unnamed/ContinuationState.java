/*
 * Continuation object for a call to pagingState.f: invokeSuspend records the resumed value, sets
 * label's top bit (1 becomes 0x80000001) and calls f again, passing itself.
 */
package unnamed;

public final class ContinuationState extends SuspendContinuation {
    Object savedObject;
    int savedInt;
    float savedFloat;

    int label;
    Object result;

    final mh4 pagingState;

    public ContinuationState(mh4 pagingState, et0<? super ContinuationState> continuation) {
        super(continuation);
        this.pagingState = pagingState;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return pagingState.f(0, null, this);
    }
}
