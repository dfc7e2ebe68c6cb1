/*
 * Continuation state for the suspending VideoBmobQueries.fetchVideoLikes; the spilled fields and
 * label hold progress across suspensions. invokeSuspend stores the result, sets label's sign bit,
 * and re-enters fetchVideoLikes with itself. It returns either the suspension marker or a boxed
 * Result.
 */
package unnamed;

public final class ScreenLoadContinuation extends SuspendContinuation {
    int spilledInt0;
    int spilledInt1;
    Object spilled0;
    Object spilled1;
    Object spilled2;
    Object spilled3;
    Object spilled4;
    Object spilled5;
    int label;
    Object result;
    final VideoBmobQueries outer;

    public ScreenLoadContinuation(VideoBmobQueries queries, Continuation<? super ScreenLoadContinuation> completion) {
        super((Continuation) completion);
        outer = queries;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object res = outer.fetchVideoLikes(null, this);
        if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return res;
        }
        return Result.box_impl(res);
    }
}
