/*
 * Tracks frame-rate state for an output surface and pushes the desired rate to it through
 * SurfaceCompat on API 30 and later; a strategy of 0x80000000 stops both clear and update from
 * touching the surface.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Surface;

public final class SurfaceFrameRateTracker {
    public boolean listening;
    public DisplayRateHelper displayHelper;
    public boolean started;
    public Surface surface;
    public float surfaceMediaFrameRate;
    public float surfacePlaybackFrameRate;
    public long frameIndex;
    public long sampledFrameCount;
    public long pendingLastAdjustedFrameIndex;
    public long pendingLastAdjustedReleaseTimeNs;
    public long lastAdjustedReleaseTimeNs;
    public long lastAdjustedFrameIndex;
    public long vsyncDurationNs;
    public long vsyncOffsetNs;
    public final Context context;
    public float playbackSpeed;
    public int changeFrameRateStrategy;

    public SurfaceFrameRateTracker(Context context) {
        this.context = context;
        this.playbackSpeed = 1.0f;
        this.changeFrameRateStrategy = 0;
    }

    public final void clearSurfaceFrameRate() {
        if (Build.VERSION.SDK_INT >= 30) {
            Surface surface0 = surface;
            // Only a valid surface whose last pushed rate is nonzero is cleared, which avoids a
            // redundant call.
            if (surface0 != null && changeFrameRateStrategy != 0x80000000 && surfacePlaybackFrameRate != 0.0f && surface0.isValid()) {
                surfacePlaybackFrameRate = 0.0f;
                SurfaceCompat.setFrameRate(surface, 0.0f);
            }
        }
    }

    public final void resetAdjustment() {
        lastAdjustedFrameIndex = -1;
        pendingLastAdjustedFrameIndex = -1;
        // Frame indices go back to -1 and the release time to -0x7FFFFFFFFFFFFFFF, with both
        // counters back at zero.
        lastAdjustedReleaseTimeNs = -0x7FFFFFFFFFFFFFFFL;
        frameIndex = 0;
        sampledFrameCount = 0;
    }

    public final void updateSurfaceFrameRate(boolean z) {
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }

        Surface surface = this.surface;
        if (surface == null || this.changeFrameRateStrategy == 0x80000000 || !surface.isValid()) {
            return;
        }

        // The desired rate is the media rate times the playback speed while started with a rate
        // other than -1, and 0 otherwise; for example, 30 at speed 2.0 gives 60.
        float desiredFrameRate = this.started && this.surfaceMediaFrameRate != -1.0f ? this.surfaceMediaFrameRate * this.playbackSpeed : 0.0f;
        // z forces the call even when the desired rate equals the last one pushed.
        if (!z && this.surfacePlaybackFrameRate == desiredFrameRate) {
            return;
        }

        this.surfacePlaybackFrameRate = desiredFrameRate;
        SurfaceCompat.setFrameRate(this.surface, desiredFrameRate);
    }
}
