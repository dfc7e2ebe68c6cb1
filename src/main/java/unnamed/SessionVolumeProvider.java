/*
 * Volume provider for a session that turns remote volume requests into VolumeAction jobs run
 * against the session's player through the session's handler.
 */
package unnamed;

import android.media.VolumeProvider;

public final class SessionVolumeProvider extends VolumeProvider {

    public final SessionState session;

    public SessionVolumeProvider(final SessionState session, final int controlType, final int maxVolume, final int currentVolume) {
        super(controlType, maxVolume, currentVolume);
        this.session = session;
    }

    @Override
    public final void onAdjustVolume(final int delta) {
        // Adjust requests pass the delta with mode 1, and set requests pass the absolute level
        // with mode 0. In both cases postOrRun hands the action to the session handler.
        TrackTypeNames.postOrRun(this.session.handler, new VolumeAction(this.session.player, delta, 1));
    }

    @Override
    public final void onSetVolumeTo(final int volumeLevel) {
        TrackTypeNames.postOrRun(this.session.handler, new VolumeAction(this.session.player, volumeLevel, 0));
    }
}
