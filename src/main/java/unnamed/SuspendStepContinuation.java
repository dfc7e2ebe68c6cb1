/*
 * Continuation frame for a suspending call to fetchKnowledgeList. It stores the resume value and
 * re-enters that method with itself as the frame, so the method can pick up again from label and
 * the saved I$ and L$ slots.
 */
package unnamed;

public final class SuspendStepContinuation extends SuspendContinuation {
    int I$0;
    int I$1;
    int I$2;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final KnowledgeQueryRepository this$0;

    public SuspendStepContinuation(KnowledgeQueryRepository knowledgeQueryRepository, Continuation<? super SuspendStepContinuation> continuation) {
        super(continuation);
        this.this$0 = knowledgeQueryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which fetchKnowledgeList can test to tell a resumed frame
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object step2_result = this.this$0.fetchKnowledgeList(0, this, null);
        // COROUTINE_SUSPENDED is passed through as it is; any other value is wrapped by
        // Result.box_impl.
        return step2_result == SuspendState.COROUTINE_SUSPENDED ? step2_result : Result.box_impl(step2_result);
    }
}
