/*
 * Completes a future either with a value or by following another future. Every completion is a
 * compare-and-set from null, so only the first setResult or setFuture call takes effect.
 */
package unnamed;

public final class SettableFuture extends BaseFuture {
    public final boolean setFuture(ObservableFuture future) {
        FailureValue failure;
        Object obj = this.value;
        if (obj == null) {
            // A future that is already done has its result copied in directly, with no listener
            // registered.
            if (future.isDone()) {
                Object objE = BaseFuture.getFutureValue(future);
                if (BaseFuture.HELPER.casValue(this, null, objE)) {
                    BaseFuture.complete(this);
                    return true;
                }
                return false;
            }
            // Otherwise a FutureSetter is installed as a placeholder value and registered on the
            // other future. If registering throws, the placeholder is swapped for a FailureValue,
            // or FALLBACK if building that fails too, and the call still returns true.
            FutureSetter setter = new FutureSetter(this, future);
            if (BaseFuture.HELPER.casValue(this, null, setter)) {
                try {
                    future.addListener(DirectExecutor.INSTANCE, setter);
                    return true;
                } catch (Throwable e) {
                    try {
                        failure = new FailureValue(e);
                    } catch (Throwable unused) {
                        failure = FailureValue.FALLBACK;
                    }
                    BaseFuture.HELPER.casValue(this, setter, failure);
                    return true;
                }
            }
            obj = this.value;
        }
        // If this future was already cancelled, the cancellation and its interrupt flag are passed
        // on to the given future.
        if (obj instanceof CancellationValue) {
            future.cancel(((CancellationValue) obj).interrupted);
        }
        return false;
    }

    public final boolean setResult(Object obj) {
        Object result = obj;
        // A null result is stored as NULL_VALUE, since null in value means not yet completed.
        if (obj == null) {
            result = BaseFuture.NULL_VALUE;
        }
        if (BaseFuture.HELPER.casValue(this, null, result)) {
            BaseFuture.complete(this);
            return true;
        }
        return false;
    }
}
