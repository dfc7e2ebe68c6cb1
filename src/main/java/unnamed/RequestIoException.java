/*
 * IOException subtype whose three constructors pass a message, a cause, or both straight to
 * IOException.
 */
package unnamed;

import java.io.IOException;

public class RequestIoException extends IOException {
    public RequestIoException(final String msg) {
        super(msg);
    }
    public RequestIoException(final Throwable cause) {
        super(cause);
    }
    public RequestIoException(final String msg, final Throwable cause) {
        super(msg, cause);
    }
}
