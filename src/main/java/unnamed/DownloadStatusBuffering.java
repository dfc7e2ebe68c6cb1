/*
 * Data-less DownloadStatus; the private constructor makes INSTANCE its only object.
 */
package unnamed;

public final class DownloadStatusBuffering extends DownloadStatus {
    public static final DownloadStatusBuffering INSTANCE = new DownloadStatusBuffering();

    private DownloadStatusBuffering() {
    }
}
