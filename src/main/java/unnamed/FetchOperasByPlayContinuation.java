/*
 * Keeps the saved state of a suspended fetchOperasByPlay call: a label, three int slots and five
 * object slots, plus the owning data source. On resume, invokeSuspend stores the result, sets the
 * label's sign bit and calls fetchOperasByPlay again with this object. It returns the suspension
 * marker unchanged, or boxes any other result.
 */
package unnamed;

public final class FetchOperasByPlayContinuation extends SuspendContinuation {
    int label;
    int I$0;
    int I$1;
    int I$2;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object result;
    final OperaBmobDataSource this$0;

    public FetchOperasByPlayContinuation(OperaBmobDataSource operaBmobDataSource, Continuation<? super FetchOperasByPlayContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = operaBmobDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchOperasByPlay = this.this$0.fetchOperasByPlay(0, this, null);
        return fetchOperasByPlay == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchOperasByPlay : Result.box_impl(fetchOperasByPlay);
    }
}
