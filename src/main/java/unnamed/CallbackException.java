/*
 * Unchecked exception that wraps a failure together with the CallbackName it came from; getCause
 * returns the wrapped throwable from its own field.
 */
package unnamed;

public final class CallbackException extends RuntimeException {
    private final CallbackName callbackName;
    private final Throwable cause;

    public CallbackException(CallbackName callbackName, Throwable cause) {
        super(cause);
        this.callbackName = callbackName;
        this.cause = cause;
    }

    public final CallbackName getCallbackName() { return callbackName; }
    @Override public Throwable getCause() { return cause; }
}
