/*
 * A continuation that stores the resumed result and re-enters DramaCard.layout, passing itself so
 * the suspended call can continue.
 */
package unnamed;

public final class LayoutContinuation
extends SuspendContinuation {
    float spilledFloat;
    Object spilledValue0;
    Object spilledValue1;
    int label;
    Object result;

    public LayoutContinuation(Continuation<? super LayoutContinuation> continuation) {
        super((Continuation)continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks this continuation as resumed for layout's state
        // machine.
        this.label |= Integer.MIN_VALUE;
        return DramaCard.layout(null, 0.0f, null, null, null, this);
    }
}
