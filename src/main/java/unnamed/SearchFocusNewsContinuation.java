/*
 * Holds the state for resuming the repository's focus-news search, with spill fields that keep
 * locals across suspensions. Resuming stores the result, sets the label's sign bit and calls the
 * search again with null, false and this continuation.
 */
package unnamed;

public final class SearchFocusNewsContinuation extends SuspendContinuation {
    Object result;
    final FocusNewsRepository repository;
    int label;
    Object objSpill0;
    Object objSpill1;
    Object objSpill2;
    Object objSpill3;
    Object objSpill4;
    boolean boolSpill0;
    int intSpill0;
    int intSpill1;

    public SearchFocusNewsContinuation(
            FocusNewsRepository repository,
            Continuation<? super SearchFocusNewsContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object inline = repository.searchFocusNews(null, false, this);
        // The suspended marker is returned as is, so the caller suspends too. Any other value is
        // boxed through InlineResult before it is returned.
        if (inline == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return inline;
        }
        return InlineResult.box_impl(inline);
    }
}
