package unnamed;

/** Download progress for a url in percent: 100 when done, -1 when the download failed. */
public final class DownloadProgressEvent implements PlayerEvent {
    public final String url;
    public final int progress;

    public DownloadProgressEvent(String url, int progress) {
        this.url = url;
        this.progress = progress;
    }
}
