/*
 * An exception type that passes a message, cause and integer code to by0; the deprecated
 * constructors supply a fixed code of 2000.
 */
package unnamed;

public class ReportedException extends by0 {
    @Deprecated
    public ReportedException(String message) {
        super(message, (Throwable) null, 2000);
    }

    @Deprecated
    public ReportedException(Throwable cause) {
        super(cause, 2000);
    }

    public ReportedException(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
