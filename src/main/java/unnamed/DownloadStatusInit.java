/*
 * Unlike the single-instance statuses, a new object is made for each progress value.
 */
package unnamed;

/** A download has started; progress is a percentage. */
public final class DownloadStatusInit extends DownloadStatus {
    public final int progress;

    public DownloadStatusInit(int progress) {
        this.progress = progress;
    }
}
