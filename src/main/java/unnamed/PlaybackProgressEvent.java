/*
 * Immutable record that PlaybackProgressTask fills on each tick. Position and duration are
 * narrowed from long milliseconds, and progress is position times 100 over duration.
 */
package unnamed;

/**
 * Once a second while playing: the url, the progress in percent, the position and duration in
 * milliseconds, and the object id of the playing opera or accompaniment (null when unknown).
 */
public final class PlaybackProgressEvent implements PlayerEvent {
    public final String url;
    public final int progress;
    public final int position;
    /**
     * Read from PlayerService.mediaInfo, with "opera" taking priority over "acc".
     */
    public final String objectId;
    public final int duration;

    public PlaybackProgressEvent(String url, int progress, int position, String objectId, int duration) {
        this.url = url;
        this.progress = progress;
        this.position = position;
        this.objectId = objectId;
        this.duration = duration;
    }
}
