/*
 * Continuation that resumes FilteringCollector.emit, keeping two spilled locals, a label and the
 * last result between calls.
 */
package unnamed;

public final class EmitContinuation3 extends SuspendContinuation {

    Object L$0;
    Object L$1;
    int label;
    Object result;
    final FilteringCollector this$0;

    public EmitContinuation3(final FilteringCollector owner, final Completion<? super EmitContinuation3> completion) {
        super((Completion) completion);
        this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Stores the result before setting the sign bit of label, then calls emit again with null
        // and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.emit(null, this);
    }
}
