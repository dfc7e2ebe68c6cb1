/*
 * Records that a continuation was cancelled by handing the parent a cause and a handled flag, and
 * resolves, at class load, the Unsafe offset of its volatile resumed field.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledContinuationResult extends CompletedWithError {

    public static final long RESUMED_OFFSET;
    private volatile int _resumed$volatile = 0;

    static {
        try {
            // If the field lookup fails, class initialization rethrows the original throwable
            // through sneakyThrow instead of wrapping it.
            RESUMED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(CancelledContinuationResult.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public CancelledContinuationResult(PendingContinuation owner, Throwable cause, boolean handled) {
        // A null cause is replaced by a CancellationException whose message names the owner.
        super(
                cause == null ? new CancellationException("Continuation " + owner + " was cancelled normally") : cause,
                        handled
        );
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
