/*
 * One shared instance: the event carries no data, and the private constructor allows no other.
 */
package unnamed;

/** The player service has ended: screens drop what they show of the playing item. */
public final class PlaybackResetEvent implements PlayerEvent {
    public static final PlaybackResetEvent INSTANCE = new PlaybackResetEvent();

    private PlaybackResetEvent() {
    }
}
