/*
 * Immutable snapshot of the opera screen's state. Every change builds a new snapshot through copy.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Opera;

import java.util.List;

/**
 * UI state of the opera screen: the opera shown, its own counter, playback duration, whether it
 * plays, the related playlist, and two more counters. operaVersion grows when an opera is shown
 * (the activity's version, which applies it once); version grows when its playlist changes
 * (updateQueue); playVersion grows when a new play request starts.
 */
public final class PlaylistState {
    public final Opera opera;
    public final int operaVersion;
    public final int duration;
    public final boolean playing;
    /**
     * Stored as passed, and copy shares the same list when bit 16 is set.
     */
    public final List playlist;
    public final int version;
    public final int playVersion;

    public PlaylistState(Opera opera, int operaVersion, int duration, boolean playing, List playlist, int version,
            int playVersion) {
        this.opera = opera;
        this.operaVersion = operaVersion;
        this.duration = duration;
        this.playing = playing;
        this.playlist = playlist;
        this.version = version;
        this.playVersion = playVersion;
    }

    /** Copy with defaults: each set bit of mask (bit 0 = opera ... bit 6 = playVersion) keeps the old value. */
    public static PlaylistState copy(PlaylistState state, Opera opera, int operaVersion, int duration, boolean playing,
            List playlist, int version, int playVersion, int mask) {
        // Each bit of mask, from 1 up to 64, selects the old value for the matching constructor
        // argument; any field whose bit is clear takes the passed argument. For example, mask 9 (1
        // + 8) keeps opera and playing, takes the other five fields from the arguments, and
        // ignores the values passed at the kept positions.
        return new PlaylistState((mask & 1) != 0 ? state.opera : opera,
                (mask & 2) != 0 ? state.operaVersion : operaVersion,
                (mask & 4) != 0 ? state.duration : duration,
                (mask & 8) != 0 ? state.playing : playing,
                (mask & 16) != 0 ? state.playlist : playlist,
                (mask & 32) != 0 ? state.version : version,
                (mask & 64) != 0 ? state.playVersion : playVersion);
    }
}
