/*
 * Data-less DownloadStatus; INSTANCE is the only object the private constructor allows.
 */
package unnamed;

public final class DownloadStatusIdle extends DownloadStatus {
    public static final DownloadStatusIdle INSTANCE = new DownloadStatusIdle();

    private DownloadStatusIdle() {
    }
}
