/*
 * Resume state for SearchViewModel.resolveKeywordType: each resumption stores the incoming result,
 * sets the sign bit of label and calls resolveKeywordType again with null and this object.
 */
package unnamed;

public final class SuspendContinuation2 extends SuspendContinuation
{
    Object L$0;
    int label;
    Object result;
    final SearchViewModel viewModel;
    
    public SuspendContinuation2(final SearchViewModel viewModel, final Continuation<? super SuspendContinuation2> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The OR keeps the lower bits, e.g. label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        final SearchViewModel viewModel = this.viewModel;
        final MaterializedAttribute tag = SearchViewModel.TAG;
        return viewModel.resolveKeywordType(null, this);
    }
}
