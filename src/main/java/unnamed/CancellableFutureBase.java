/*
 * Reports cancellation when the inherited state holds a CancelledMarker.
 */
package unnamed;

public abstract class CancellableFutureBase extends HandlerBase implements SessionFuture {
    @Override
    public final boolean isCancelled() {
        return state instanceof CancelledMarker;
    }
}
