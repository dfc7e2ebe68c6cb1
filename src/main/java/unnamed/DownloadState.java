/*
 * A plain enum without fields; its values compare by identity.
 */
package unnamed;

/** Download state of the track on the Acc screen. */
public enum DownloadState {
    NOT_DOWNLOADED,
    DOWNLOADING,
    DOWNLOADED,
    FAILED
}
