/*
 * Continuation object for ScoreBmobFetcher.fetchScoreList: invokeSuspend stores the resumed value,
 * marks label and calls the fetcher again with this object.
 */
package unnamed;

public final class SuspendStateA extends SuspendContinuation {
    Object savedRef0, savedRef1, savedRef2, savedRef3;
    int savedInt0, savedInt1, savedInt2, savedInt3;

    Object result;

    int label;

    final ScoreBmobFetcher outer;

    public SuspendStateA(ScoreBmobFetcher owner, Continuation<? super SuspendStateA> continuation) {
        super((Continuation) continuation);

        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks label as resumed, e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;

        Object result = this.outer.fetchScoreList(0, 0, this);

        // A suspension marker is passed straight up unchanged; any other value is boxed as a
        // Result.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;

        return Result.box_impl(result);
    }
}
