/*
 * The private constructor keeps INSTANCE the only object, so an identity check against it is
 * enough.
 */
package unnamed;

/** The opera is saved on the device and plays from the local copy. */
public final class DownloadStatusCached extends DownloadStatus {
    public static final DownloadStatusCached INSTANCE = new DownloadStatusCached();

    private DownloadStatusCached() {
    }
}
