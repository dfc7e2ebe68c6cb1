/*
 * Checked exception that records an integer reason code, with an optional cause, for a failure to
 * open a source.
 */
package unnamed;

public final class SourceOpenException extends Exception {

    /**
     * The URI scheme is not supported.
     */
    public static final int REASON_UNSUPPORTED_SCHEME = 1;

    /**
     * Instantiation failed.
     */
    public static final int REASON_INSTANTIATION_ERROR = 2;

    /**
     * Code passed by the thrower, such as REASON_UNSUPPORTED_SCHEME; no range check is made.
     */
    public final int reason;

    public SourceOpenException(final int reason) {
        super();
        this.reason = reason;
    }

    public SourceOpenException(final int reason, final Exception cause) {
        super(cause);
        this.reason = reason;
    }
}
