/*
 * Holds the resumable state of the suspending PicBmobRepository.fetchPicsByShow call, with the L$
 * and I$ fields keeping values across suspension. invokeSuspend re-enters that method with this
 * object when it is resumed.
 */
package unnamed;

public final class FetchPicsByShowContinuation extends SuspendContinuation {
    final PicBmobRepository this$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int I$0;
    int I$1;
    int I$2;
    int I$3;
    Object L$0;
    public FetchPicsByShowContinuation(final PicBmobRepository picBmobRepository, final et0<? super FetchPicsByShowContinuation> continuation) {
        super((et0) continuation);
        this.this$0 = picBmobRepository;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call below as a resumption that reuses this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        final Object result = this.this$0.fetchPicsByShow(null, 0, 0, this);
        // A COROUTINE_SUSPENDED marker is passed straight back, and any other result is boxed with
        // u75.box_impl.
        if (result == ev0.COROUTINE_SUSPENDED) {
            return result;
        }
        return u75.box_impl(result);
    }

    Object result;
    int label;
}
