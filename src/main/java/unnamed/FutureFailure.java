/*
 * Wraps a Throwable as a failure result. FAILURE is a shared instance carrying a generic message.
 */
package unnamed;

public final class FutureFailure {
    public static final FutureFailure FAILURE = new FutureFailure(new FutureException("Failure occurred while trying to finish a future."));
    public final Throwable cause;

    public FutureFailure(Throwable th) {
        // Calling getClass() throws NullPointerException on a null cause.
        th.getClass();
        this.cause = th;
    }
}
