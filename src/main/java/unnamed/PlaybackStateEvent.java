/*
 * Emitted by PlayerStateListener on every play/pause change, and with false once retries run out.
 */
package unnamed;

/** Playback started or stopped; screens read PlayerService.isRunning for the current state. */
public final class PlaybackStateEvent implements PlayerEvent {
    public final boolean playing;

    public PlaybackStateEvent(boolean playing) {
        this.playing = playing;
    }
}
