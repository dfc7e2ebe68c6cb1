/*
 * Decides for each video frame whether and when it should be released, from playback position,
 * speed, a release mode, surface presence and a timeout deadline. updateReleaseStatus is the
 * per-frame call: it writes an early time in microseconds and a release time in nanoseconds into a
 * u70 and returns a status from 0 to 5. start, setSurface, setReleaseMode and setPlaybackSpeed
 * change the fields that call reads and keep the SurfaceFrameRateTracker in step; the tracker
 * smooths release times across frames and snaps them to vsync. setDeadline and
 * shouldWaitForDeadline manage an elapsedRealtime-based timeout. The value -9223372036854775807
 * marks a time field as unset throughout.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Surface;

public final class FrameReleaseHelper {
    /**
     * updateReleaseStatus handles values 0 to 3 and sends any other value to a37.t(). Outside the
     * constructor this field is set to 0 or 1, or lowered with Math.min.
     */
    public int releaseMode;

    public float playbackSpeed;
    public final dl3 displaySync;
    public final long timeoutMs;
    public final SurfaceFrameRateTracker frameTimingSource;
    /**
     * In this class it is written only by the first updateReleaseStatus call after start, with
     * that call's positionUs; frames at that same position skip the release-time calculation.
     */
    public long pendingReleaseTime;
    public k36 clock;

    public boolean started;
    public long startTime;

    /**
     * An elapsedRealtime value in milliseconds set by setDeadline; the unset sentinel means no
     * deadline is running.
     */
    public long deadline;
    public boolean deadlinePending;
    public boolean hasSurface;

    /**
     * Set when updateReleaseStatus finds no surface and returns 5; setSurface clears it and
     * shouldWaitForDeadline reads it.
     */
    public boolean frameDropped;

    public FrameReleaseHelper(Context context, dl3 displaySync, long timeoutMs) {
        this.displaySync = displaySync;
        this.timeoutMs = timeoutMs;
        this.frameTimingSource = new SurfaceFrameRateTracker(context);
        this.releaseMode = 0;
        this.pendingReleaseTime = -9223372036854775807L;
        this.deadline = -9223372036854775807L;
        this.playbackSpeed = 1.0f;
        this.clock = k36.a;
    }

    /**
     * Always sets releaseTimesOut.a to how early the frame is in microseconds, and sets
     * releaseTimesOut.b to a System.nanoTime-based release time when one is computed. It returns 3
     * for a last frame unless forcedToStart, 0 when the release mode calls for immediate display,
     * 4 when displaySync.R0 agrees, 2 or 3 for a frame more than 30000 late, 1 for one due within
     * 50000, and 5 otherwise.
     */
    public final int updateReleaseStatus(long timeUs, long positionUs, long nextTimeUs, long streamLag, boolean isLast, boolean forcedToStart, long nowNs, long syncClockUs, u70 releaseTimesOut) throws em1 {
        // Both outputs start unset, so an early return leaves no value from an earlier frame.
        releaseTimesOut.a = -9223372036854775807L;
        releaseTimesOut.b = -9223372036854775807L;
        if (this.started && this.pendingReleaseTime == -9223372036854775807L) {
            this.pendingReleaseTime = positionUs;
        }
        // Dividing by speed turns stream time into wall time: a frame 100000 ahead of the position
        // at speed 2.0 is 50000 early.
        long earlyUs = (long) ((double) (timeUs - positionUs) / this.playbackSpeed);
        if (this.started) {
            k36 clock = this.clock;
            clock.getClass();
            // Once started, the gap between pn6.H of the current elapsedRealtime and nextTimeUs is
            // subtracted, so time spent since nextTimeUs makes the frame less early.
            earlyUs -= pn6.H(SystemClock.elapsedRealtime()) - nextTimeUs;
        }
        releaseTimesOut.a = earlyUs;
        // A last frame that is not forced to start skips everything and gets 3.
        if (!isLast || forcedToStart) {
            if (this.hasSurface) {
                boolean releaseNow = false;
                // The release-mode check applies only while no deadline is set or the deadline was
                // set with deadlinePending true.
                if (this.deadline == -9223372036854775807L || this.deadlinePending) {

                    int mode = this.releaseMode;
                    // Mode 0 releases at once only after start, and mode 1 always does. Mode 2
                    // releases once positionUs reaches streamLag. Mode 3 requires start, a
                    // recorded first position that differs from positionUs, a frame more than
                    // 30000 late and more than 100000 elapsed since startTime.
                    if (mode != 0) {
                        if (mode != 1) {
                            if (mode != 2) {
                                if (mode != 3) {
                                    a37.t();
                                    return 0;
                                } else {
                                    k36 clock = this.clock;
                                    clock.getClass();
                                    long elapsedSinceStartUs = pn6.H(SystemClock.elapsedRealtime()) - this.startTime;
                                    if (this.started) {
                                        long lastTime = this.pendingReleaseTime;
                                        if (lastTime != -9223372036854775807L && lastTime != positionUs && releaseTimesOut.a < -30000 && elapsedSinceStartUs > 100000) {
                                            releaseNow = true;
                                        }
                                    }
                                }
                            } else if (positionUs >= streamLag) {
                                releaseNow = true;
                            }
                        } else {
                            releaseNow = true;
                        }
                    } else {
                        releaseNow = this.started;
                    }

                    if (releaseNow) {
                        return 0;
                    }
                }
                // Release times are computed only after start and once the position has moved off
                // the first recorded one; otherwise the frame falls through to 5.
                if (this.started && positionUs != this.pendingReleaseTime) {
                    k36 clock = this.clock;
                    clock.getClass();
                    long systemTimeNs = System.nanoTime();
                    SurfaceFrameRateTracker tracker = this.frameTimingSource;
                    // Target time in nanoseconds: the early microseconds times 1000, added to the
                    // current System.nanoTime.
                    long releaseTimeNs = releaseTimesOut.a * 1000L + systemTimeNs;
                    long pendingPresentationTimeUs = tracker.pendingPresentationTimeUs;
                    // A new frame: the pending values become the last released ones
                    if (timeUs != pendingPresentationTimeUs) {
                        tracker.lastFrameIndex = tracker.pendingFrameIndex;
                        tracker.lastReleaseTimeNs = tracker.pendingReleaseTimeNs;
                        tracker.lastPresentationTimeUs = pendingPresentationTimeUs;
                        tracker.vsyncOffsetNs = tracker.pendingVsyncOffsetNs;
                    }
                    long lastFrameIndex = tracker.lastFrameIndex;
                    // With a previous frame on record, the expected release is that frame's
                    // release time plus the gap scaled by speed. When nowNs is set, the gap is
                    // nowNs multiplied by syncClockUs minus lastFrameIndex; otherwise it is the
                    // presentation-time difference converted from microseconds to nanoseconds.
                    if (lastFrameIndex != -1L) {
                        float elapsed;
                        float speed;
                        if (nowNs != -9223372036854775807L) {
                            elapsed = (syncClockUs - lastFrameIndex) * nowNs;
                            speed = tracker.playbackSpeed;
                        } else {
                            elapsed = (timeUs - tracker.lastPresentationTimeUs) * 1000L;
                            speed = tracker.playbackSpeed;
                        }
                        long elapsedNs = (long) (elapsed / speed);
                        long expectedReleaseTimeNs = tracker.lastReleaseTimeNs + elapsedNs;
                        // A computed time within 20 ms of the expected one is replaced by the
                        // expected time, which keeps frame spacing even. A larger gap resets the
                        // tracker's timestamps instead.
                        if (Math.abs(releaseTimeNs - expectedReleaseTimeNs) <= 20000000L) {
                            releaseTimeNs = expectedReleaseTimeNs;
                        } else {
                            tracker.resetTimestamps();
                        }
                    }
                    // This frame becomes the pending entry; it is promoted to last when a frame
                    // with a different timeUs arrives.
                    tracker.pendingFrameIndex = syncClockUs;
                    tracker.pendingReleaseTimeNs = releaseTimeNs;
                    tracker.pendingPresentationTimeUs = timeUs;
                    xq6 frameRateStrategy = tracker.frameRateStrategy;
                    if (frameRateStrategy != null) {
                        long vsyncSampleTimeNs = frameRateStrategy.c;
                        long vsyncDurationNs = tracker.frameRateStrategy.d;
                        // Snap the release time to the nearest vsync
                        if (vsyncSampleTimeNs != -9223372036854775807L && vsyncDurationNs != -9223372036854775807L) {
                            long nextVsyncNs = (releaseTimeNs - vsyncSampleTimeNs) / vsyncDurationNs * vsyncDurationNs + vsyncSampleTimeNs;
                            long previousVsyncNs;
                            if (releaseTimeNs <= nextVsyncNs) {
                                previousVsyncNs = nextVsyncNs - vsyncDurationNs;
                            } else {
                                previousVsyncNs = nextVsyncNs;
                                nextVsyncNs += vsyncDurationNs;
                            }
                            long toNextNs = nextVsyncNs - releaseTimeNs;
                            long fromPreviousNs = releaseTimeNs - previousVsyncNs;
                            long difference = Math.abs(toNextNs - fromPreviousNs);
                            long offsetNs;
                            // Near the midpoint, a stored offset, or a new quarter-vsync offset
                            // favouring the nearer vsync, is kept as pending so the next frame
                            // reuses it. Between a quarter and a half of a vsync the offset is
                            // cleared, and at a half or more the stored offset carries over.
                            if (difference < vsyncDurationNs / 2L) {
                                long quarterVsyncNs = vsyncDurationNs / 4L;
                                if (difference < quarterVsyncNs) {
                                    offsetNs = tracker.vsyncOffsetNs;
                                    if (offsetNs != 0L) {
                                        tracker.pendingVsyncOffsetNs = offsetNs;
                                    } else {
                                        if (toNextNs < fromPreviousNs) {
                                            quarterVsyncNs = -quarterVsyncNs;
                                        }
                                        tracker.pendingVsyncOffsetNs = quarterVsyncNs;
                                        offsetNs = quarterVsyncNs;
                                    }
                                } else {
                                    offsetNs = 0L;
                                    tracker.pendingVsyncOffsetNs = 0L;
                                }
                            } else {
                                offsetNs = tracker.vsyncOffsetNs;
                                tracker.pendingVsyncOffsetNs = offsetNs;
                            }
                            // The release time lands 80% of a vsync period before the chosen
                            // vsync.
                            releaseTimeNs = (toNextNs + offsetNs >= fromPreviousNs ? previousVsyncNs : nextVsyncNs) - vsyncDurationNs * 80L / 100L;
                        }
                    }
                    releaseTimesOut.b = releaseTimeNs;
                    // The early time is recomputed from the adjusted release time, so the
                    // thresholds below see the snapped value.
                    releaseTimesOut.a = (releaseTimeNs - systemTimeNs) / 1000;
                    // A deadline counts as active only if it is set and was not flagged as
                    // pending.
                    boolean deadlineActive = this.deadline != -9223372036854775807L && !this.deadlinePending;

                    if (this.displaySync.R0(releaseTimesOut.a, positionUs, forcedToStart, deadlineActive)) {
                        return 4;
                    }
                    // A frame more than 30000 late that is not forced gets 3 while a deadline is
                    // active, and 2 otherwise.
                    if (releaseTimesOut.a < -30000 && !forcedToStart) {
                        return deadlineActive ? 3 : 2;
                    }
                    if (releaseTimesOut.a <= 50000) {
                        return 1;
                    }
                }
                return 5;
            }
            // Without a surface, R0 is called with its last flag true. A frame that arrives before
            // start, or is still 30000 or more early, is marked dropped and gets 5; otherwise it
            // gets 3.
            if (this.displaySync.R0(releaseTimesOut.a, positionUs, forcedToStart, true)) {
                return 4;
            }
            if (!this.started || releaseTimesOut.a >= 30000) {
                this.frameDropped = true;
                return 5;
            }
            return 3;
        }
        return 3;
    }

    /**
     * Returns true while waiting should go on. With skipFramesWhileWaiting, mode 3 or a dropped
     * frame without a surface ends the deadline and returns true at once. Otherwise the result is
     * whether elapsedRealtime is still below a set deadline, and the deadline is cleared once it
     * has passed.
     */
    public final boolean shouldWaitForDeadline(boolean skipFramesWhileWaiting) {
        if (skipFramesWhileWaiting && (this.releaseMode == 3 || (this.frameDropped && !this.hasSurface))) {
            this.deadline = -9223372036854775807L;
            return true;
        } else if (this.deadline == -9223372036854775807L) {
            return false;
        } else {
            k36 clock = this.clock;
            clock.getClass();
            if (SystemClock.elapsedRealtime() < this.deadline) {
                return true;
            } else {
                this.deadline = -9223372036854775807L;
                return false;
            }
        }
    }

    /**
     * A non-positive timeoutMs leaves the deadline unset; otherwise it ends timeoutMs after the
     * current elapsedRealtime, so 500 at time 10000 gives 10500. deadlinePending is stored either
     * way.
     */
    public final void setDeadline(boolean timelineChanged) {
        this.deadlinePending = timelineChanged;
        long timeoutMs = this.timeoutMs;
        long nowMs;
        if (timeoutMs > 0L) {
            k36 clock = this.clock;
            clock.getClass();
            nowMs = SystemClock.elapsedRealtime() + timeoutMs;
        } else {
            nowMs = -9223372036854775807L;
        }
        this.deadline = nowMs;
    }

    /**
     * Records pn6.H of elapsedRealtime as startTime, which mode 3 compares against its 100000
     * threshold.
     */
    public final void start() {
        this.started = true;
        k36 clock = this.clock;
        clock.getClass();
        this.startTime = pn6.H(SystemClock.elapsedRealtime());
        SurfaceFrameRateTracker tracker = this.frameTimingSource;
        tracker.isFrameRateCompat = true;
        tracker.resetTimestamps();
        // The vsync strategy is chosen once per tracker: isFrameRateSet stops later starts from
        // choosing again, even when the first attempt produced none.
        if (!tracker.isFrameRateSet) {
            xq6 frameRateStrategy = null;
            DisplayManager displayManager = (DisplayManager) tracker.context.getSystemService("display");
            sampling:
            if (displayManager != null) {
                Choreographer choreographer;
                // If Choreographer.getInstance throws, the failure is logged and the strategy
                // stays null, which turns off vsync snapping in updateReleaseStatus.
                try {
                    choreographer = Choreographer.getInstance();
                } catch (RuntimeException e) {
                    r37.v0("Vsync sampling disabled due to platform error", e);
                    break sampling;
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    frameRateStrategy = new zq6(choreographer, displayManager);
                } else {
                    frameRateStrategy = new yq6(choreographer, displayManager);
                }
            }
            tracker.frameRateStrategy = frameRateStrategy;
            tracker.isFrameRateSet = true;
        }
        if (tracker.frameRateStrategy != null) {
            tracker.frameRateStrategy.a();
        }
        tracker.updateSurfaceFrameRate(false);
    }

    /**
     * Input 0 selects mode 1, input 1 selects mode 0, and input 2 caps the mode at 2. Any other
     * value goes to a37.t() and returns before the tracker reset.
     */
    public final void setReleaseMode(int newMode) {
        if (newMode == 0) {
            this.releaseMode = 1;
        } else if (newMode == 1) {
            this.releaseMode = 0;
        } else if (newMode == 2) {
            this.releaseMode = Math.min(this.releaseMode, 2);
        } else {
            a37.t();
            return;
        }
        this.frameTimingSource.resetTimestamps();
    }

    /**
     * Clears the dropped flag and caps the mode at 1, so modes 2 and 3 drop to 1. The tracker
     * clears and reapplies its frame rate only when the surface object actually differs.
     */
    public final void setSurface(Surface newSurface) {
        boolean hasSurface = false;
        if (newSurface != null) {
            hasSurface = true;
        }
        this.hasSurface = hasSurface;
        this.frameDropped = false;
        SurfaceFrameRateTracker tracker = this.frameTimingSource;
        if (tracker.surface != newSurface) {
            tracker.clearSurfaceFrameRate();
            tracker.surface = newSurface;
            tracker.updateSurfaceFrameRate(true);
        }
        this.releaseMode = Math.min(this.releaseMode, 1);
    }

    /**
     * r37.z receives whether the speed is positive. Repeating the current speed changes nothing; a
     * new speed is passed to the tracker, which then updates its frame rate.
     */
    public final void setPlaybackSpeed(float playbackSpeed) {
        r37.z(playbackSpeed > 0.0f);
        if (playbackSpeed != this.playbackSpeed) {
            this.playbackSpeed = playbackSpeed;
            SurfaceFrameRateTracker tracker = this.frameTimingSource;
            tracker.playbackSpeed = playbackSpeed;
            tracker.updateSurfaceFrameRate(false);
        }
    }
}
