/*
 * Implemented by response types; isValid is their single success test.
 */
package unnamed;

/**
 * A response that can tell whether it succeeded; an upload request is retried while it is not
 * valid (see DownloadEnqueuer.isInvalid).
 */
public interface Checkable {
    boolean isValid();
}
