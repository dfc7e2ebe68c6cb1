/*
 * Continuation that starts a two-argument block with a receiver and passes itself as the block's
 * continuation. label moves from 0 to 1 when it starts and to 2 when it resumes. Any call made
 * after that reports that the coroutine has already completed.
 */
package unnamed;

public final class CreateCoroutineContinuation extends BaseContinuation {

    private int label;
    final Lambda2 $this_createCoroutineUnintercepted$inlined;
    final Object $receiver$inlined;

    public CreateCoroutineContinuation(final Completion completion, final Lambda2 block, final Object receiver) {
        super(completion);
        $this_createCoroutineUnintercepted$inlined = block;
        $receiver$inlined = receiver;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        // A first call (label 0) runs the block, and a second call (label 1) returns the result it
        // is given. A failed result throws in both cases before anything else happens.
        final int label = this.label;
        if (label != 0) {
            if (label == 1) {
                this.label = 2;
                ResultChecks.throwOnFailure(result);
                return result;
            }
            CoroutineErrors.error("This coroutine had already completed");
            return null;
        }
        this.label = 1;
        ResultChecks.throwOnFailure(result);
        final Lambda2 block = $this_createCoroutineUnintercepted$inlined;
        // Checks that the block is a function of arity 2 before it is invoked with the receiver
        // and this continuation.
        ArityChecks.beforeCheckcastToFunctionOfArity(2, block);
        return block.invoke($receiver$inlined, this);
    }
}
