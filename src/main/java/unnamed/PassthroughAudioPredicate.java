/*
 * Decides per MediaTrack whether a track passes, from player parameters, audio capabilities,
 * channel count, mime type and spatializer state. A track passes unless playerParams.A0 is set,
 * audioCapabilities.j is not true, and the track has more than two channels. Only those tracks
 * reach the spatializer checks.
 */
package unnamed;

import android.os.Build;

public final class PassthroughAudioPredicate implements Predicate {
    public final AudioTrackSelector audioCapabilities;
    public final TrackSelectorParameters playerParams;

    public PassthroughAudioPredicate(AudioTrackSelector capabilities, TrackSelectorParameters params) {
        this.audioCapabilities = capabilities;
        this.playerParams = params;
    }

    @Override
    public final boolean apply(Object format) {
        MediaTrack fmt = (MediaTrack) format;
        boolean shouldPrefer = true;
        if (playerParams.A0) {
             Boolean prefer = audioCapabilities.j;
            if (prefer == null || !prefer) {
                int channels = fmt.J;
                if (channels != -1 && channels > 2) {
                    String mimeType = fmt.p;
                    boolean isEncrypted = false;
                    if (mimeType != null) {
                        // isEncrypted is set only for the four listed mime types. For these, SDK
                        // below 32, no spatializer, or a spatializer without b accepts the track
                        // at once; for example, a six-channel "audio/ac3" track on SDK 30 returns
                        // true.
                        switch (mimeType) {
                            case "audio/eac3-joc":
                            case "audio/ac3":
                            case "audio/ac4":
                            case "audio/eac3":
                                isEncrypted = true;
                                break;
                            default:
                                break;
                        }
                        if (isEncrypted) {
                            if (Build.VERSION.SDK_INT < 32 || audioCapabilities.h == null || !audioCapabilities.h.b) {
                                return true;
                            }
                        }
                    }
                    SpatializerWrapper spatializer = this.audioCapabilities.h;
                    // Reached for other mime types, and for listed types whose spatializer passed
                    // the check above. Every condition must hold, so a six-channel track of an
                    // unlisted mime type on SDK 30 gets false.
                    shouldPrefer = Build.VERSION.SDK_INT >= 32 && spatializer != null && spatializer.b && spatializer.c() && this.audioCapabilities.h.d() && this.audioCapabilities.h.a(this.audioCapabilities.i, fmt);
                }
            }
        }
        return shouldPrefer;
    }
}
