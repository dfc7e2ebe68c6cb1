/*
 * Cancellation handler that fails a waiting continuation with the cancellation cause. clear()
 * drops both references so later cancellations have no effect.
 */
package unnamed;

public final class ContinuationCanceller extends CancelHandler {
    public CancellableContinuation continuation;
    public ClickCallback onCancellation;

    @Override
    public final void clear() {
        this.onCancellation = null;
        this.continuation = null;
    }

    @Override
    public final void onCancel(Throwable th) {
        CancellableContinuation cancellableContinuation = this.continuation;
        if (cancellableContinuation != null) {
            // The continuation resumes with a failure result that wraps the cause. When the field
            // is null, nothing happens.
            cancellableContinuation.resumeWith(Result.constructor_impl(ResultKt.wrapThrowable(th)));
        }
    }
}
