package unnamed;

/**
 * Carries the suspended state of BmobShowQueries.checkTransaction between resumptions. The int and
 * Object slots keep its locals, label records where to resume, and result receives the value it
 * was resumed with.
 */
public final class MaxOrderShowContinuation extends SuspendContinuation {
    int I$0;
    int I$1;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final BmobShowQueries this$0;

    public MaxOrderShowContinuation(BmobShowQueries bmobShowQueries, Continuation<? super MaxOrderShowContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = bmobShowQueries;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells checkTransaction that it is being resumed through
        // this continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        Object check_transaction = this.this$0.checkTransaction(this);
        // A value produced without suspending is boxed as a Result. The suspension marker is
        // returned unchanged.
        if (check_transaction != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Result.box_impl(check_transaction);
        }
        return check_transaction;
    }
}
