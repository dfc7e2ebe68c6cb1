/*
 * Unchecked exception built from a message, a cause, or both; it adds no state beyond
 * RuntimeException.
 */
package unnamed;

public class SdkRuntimeException extends RuntimeException {
    private static final long serialVersionUID = -2677230016262426968L;

    public SdkRuntimeException(String message) {
        super(message);
    }

    public SdkRuntimeException(Throwable exception) {
        super(exception);
    }

    public SdkRuntimeException(String message, Throwable exception) {
        super(message, exception);
    }
}
