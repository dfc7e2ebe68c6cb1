/*
 * Estimates a frame rate from nanosecond timestamps and pushes changes to a listener. Samples
 * always go to primary. While primary is unstable, secondary is fed in parallel, and once
 * secondary becomes stable the two trackers swap. After each new timestamp, the rate derived from
 * primary's mean interval is reported only if it differs enough from the last reported value.
 */
package unnamed;

public final class FrameRateEstimator {
    public boolean isSwitching;
    public int staleCount;
    public long updateCount;
    public final CallbackAdapter listener;
    public FrameTimeTracker primary = new FrameTimeTracker();
    public FrameTimeTracker secondary = new FrameTimeTracker();
    public long lastTimestamp;
    public float frameRate = -1.0f;
    public float reportedFrameRate = -1.0f;

    public FrameRateEstimator(CallbackAdapter callbackAdapter) {
        this.listener = callbackAdapter;
        // A sentinel meaning no timestamp has been seen yet. getAverageInterval returns the same
        // value when primary is unstable.
        this.lastTimestamp = -9223372036854775807L;
    }

    public final long getAverageInterval() {
        if (!this.primary.isStable()) return -9223372036854775807L;
        // The mean interval is deltaSum integer-divided by inlierCount, or 0 when there are no
        // inliers.
        long l = this.primary.inlierCount == 0L ? 0L : this.primary.deltaSum / this.primary.inlierCount;
        return l;
    }

    public final void onTimestamp(long l) {
        // A repeated timestamp is ignored entirely: it does not count as an update and does not
        // feed either tracker.
        if (l == this.lastTimestamp) {
            return;
        }
        this.updateCount += 1L;
        this.primary.addSample(l);
        if (this.primary.isStable()) {
            this.isSwitching = false;
        } else if (this.lastTimestamp != -9223372036854775807L) {
            if (this.isSwitching) {
                FrameTimeTracker tracker = this.secondary;
                long sampleCount = tracker.sampleCount;
                // the most recent sample of the secondary tracker was an outlier
                if (sampleCount == 0L ? false : tracker.outlierFlags[(int)((sampleCount - 1L) % 15L)]) {
                    this.secondary.reset();
                    // Reseeds secondary with the previous timestamp, so the addSample below
                    // measures one interval from lastTimestamp to l.
                    this.secondary.addSample(this.lastTimestamp);
                }
            } else {
                // Entering switching mode starts secondary fresh, seeded with the previous
                // timestamp.
                this.secondary.reset();
                this.secondary.addSample(this.lastTimestamp);
            }
            this.isSwitching = true;
            this.secondary.addSample(l);
        }
        if (this.isSwitching && this.secondary.isStable()) {
            FrameTimeTracker frameTimeTracker = this.primary;
            // The stable secondary becomes primary, and the old primary is kept as the spare for
            // the next switch.
            this.primary = this.secondary;
            this.secondary = frameTimeTracker;
            this.isSwitching = false;
        }
        this.lastTimestamp = l;
        // Counts consecutive timestamps with an unstable primary and resets to 0 once primary is
        // stable.
        this.staleCount = this.primary.isStable() ? 0 : this.staleCount + 1;
        this.notifyFrameRate();
    }

    public final void notifyFrameRate() {
        boolean bl = this.primary.isStable();
        float f2;
        if (bl) {
            FrameTimeTracker frameTimeTracker = this.primary;
            long count = frameTimeTracker.inlierCount;
            // The rate is 1e9 divided by the integer mean interval. For example, a 16,666,666 ns
            // mean gives about 60.0.
            f2 = (float)(1.0E9 / (count != 0L ? frameTimeTracker.deltaSum / count : 0L));
        } else {
            // While primary is unstable, the rate falls back to the frameRate field, which starts
            // at -1.0.
            f2 = this.frameRate;
        }
        float reported = this.reportedFrameRate;
        if (f2 == reported) {
            return;
        }
        if (f2 != -1.0f && reported != -1.0f) {
            // Once primary holds at least 5e9 ns of intervals, a change of 0.1 is enough to
            // report; otherwise the change must be at least 1.0. For example, with 60.0 reported
            // and a stable long history, 59.95 is skipped.
            float threshold = bl && this.primary.deltaSum >= 5000000000L ? 0.1f : 1.0f;
            if (!(Math.abs(f2 - reported) >= threshold)) {
                return;
            }
        } else if (f2 == -1.0f && this.staleCount < 30) {
            return;
        }
        this.reportedFrameRate = f2;
        CallbackAdapter adapter = this.listener;
        int n = adapter.type;
        Object object = adapter.target;
        // Listener type 10 updates the frame timing source's tracker. Any other type updates the
        // renderer's output tracker and then always reapplies the renderer's mode.
        switch (n) {
            case 10: {
                SurfaceFrameRateTracker tracker = ((FrameReleaseHelper)object).frameTimingSource;
                if (tracker.frameRate == f2) break;
                tracker.frameRate = f2;
                tracker.updateSurfaceFrameRate(false);
                break;
            }
            default: {
                VideoRenderer renderer = (VideoRenderer)object;
                SurfaceFrameRateTracker tracker = renderer.outputState.frameRateTracker;
                if (tracker.frameRate != f2) {
                    tracker.frameRate = f2;
                    tracker.updateSurfaceFrameRate(false);
                }
                renderer.applyMode(renderer.mode);
                break;
            }
        }
    }
}
