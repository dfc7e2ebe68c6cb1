/*
 * An immutable PlayerEvent that pairs a url with a progress value; each change in progress is
 * posted as a new event.
 */
package unnamed;

/**
 * Progress of a file download: the url being fetched and the percentage done; -1 means the
 * download failed and 100 that it finished.
 */
public final class DownloadProgressEvent implements PlayerEvent {
    public final String url;
    public final int progress;

    public DownloadProgressEvent(String url, int progress) {
        this.url = url;
        this.progress = progress;
    }
}
