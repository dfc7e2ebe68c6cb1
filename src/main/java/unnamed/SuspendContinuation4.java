/*
 * Continuation that, when resumed, stores the result and re-enters
 * ArtistBmobRepository.fetchArtistByName with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends SuspendContinuation {
    int I$0;
    int I$1;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final ArtistBmobRepository this$0;

    public SuspendContinuation4(ArtistBmobRepository callerThis, Continuation<? super SuspendContinuation4> $completion) {
        super((Continuation) $completion);
        this.this$0 = callerThis;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label lets fetchArtistByName tell a resumption from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        Object result1 = this.this$0.fetchArtistByName(null, this);
        // COROUTINE_SUSPENDED passes through unchanged; any other value is wrapped by
        // Result.box_impl.
        return result1 == CoroutineSingletons.COROUTINE_SUSPENDED ? result1 : Result.box_impl(result1);
    }
}
