/*
 * Saved frame for a suspended fetchBoards call on a BoardFetcher: the int and Object slots keep
 * locals across suspension, and invokeSuspend resumes by calling fetchBoards again with itself.
 */
package unnamed;

public final class UpdateStateContinuation extends SuspendContinuation {
    int savedInt0;
    int savedInt1;
    int savedInt2;
    Object savedRef0;
    Object savedRef1;
    Object savedRef2;
    Object savedRef3;
    int label;
    Object result;
    final BoardFetcher owner;

    public UpdateStateContinuation(BoardFetcher boardFetcher, Continuation<? super UpdateStateContinuation> continuation) {
        super(continuation);
        this.owner = boardFetcher;
    }

    @Override // unnamed.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A suspended result is returned as is; anything else is boxed with Result.boxImpl.
        this.label |= Integer.MIN_VALUE;
        Object objFetchBoards = this.owner.fetchBoards(0, this);
        return objFetchBoards == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchBoards : Result.boxImpl(objFetchBoards);
    }
}
