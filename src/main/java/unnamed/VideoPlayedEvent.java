/*
 * An immutable event holding the opened video's object id, which VideoPlayedCollector compares
 * with the ids on the list.
 */
package unnamed;

/** A video was opened in the player (VideoPlayActivity); the lists that show it count one more play. */
public final class VideoPlayedEvent implements PlayerEvent {
    public final String videoId;

    public VideoPlayedEvent(String videoId) {
        this.videoId = videoId;
    }
}
