/*
 * Continuation that holds the suspended state of OuterCaller.call. On resumption it records the
 * result, sets the top bit of label and calls call again with itself.
 */
package unnamed;

public final class OuterCallContinuation extends ContinuationImpl2 {
    Object result;
    int label;
    Object L$0;
    final OuterCaller outer;

    public OuterCallContinuation(OuterCaller owner, et0<? super OuterCallContinuation> continuation) {
        super((et0) continuation);
        outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // The resumed value is stored before call runs again.
        result = o;
        label |= Integer.MIN_VALUE;
        return outer.call(this);
    }
}
