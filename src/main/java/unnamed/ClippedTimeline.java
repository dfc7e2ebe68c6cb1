/*
 * Restricts a timeline with exactly one period to a start and end position in microseconds. The
 * constructor checks the requested bounds, clamps them to the wrapped window and stores the
 * clipped start, end and duration, plus whether the clip stays live. getWindow and getPeriod then
 * fetch window or period 0 from the wrapped timeline and shift or shorten it to that range. The
 * value -9223372036854775807 (Long.MIN_VALUE + 1) is treated throughout as a time that is not
 * known, and arithmetic is skipped for it.
 */
package unnamed;

public final class ClippedTimeline extends WrappingTimeline {
    public final boolean liveWindow;
    public final long endUs;
    public final long startUs;
    public final long durationUs;

    public ClippedTimeline(Timeline timeline, long startPositionUs, long endPositionUs, boolean allowDynamicClippingUpdates) throws ClippingException {
        super(timeline);
        // An end of Long.MIN_VALUE means "clip to the end of the window", so only a real end that
        // comes before the start is rejected.
        if (endPositionUs != Long.MIN_VALUE && endPositionUs < startPositionUs) {
            throw new ClippingException(2, startPositionUs, endPositionUs);
        }
        // The later calls always read window 0 and period 0, so any other period count is refused.
        if (timeline.getPeriodCount() != 1) {
            throw new ClippingException(0);
        }
        TimelineWindow window = timeline.getWindow(0, new TimelineWindow(), 0L);
        long startUs = Math.max(0L, startPositionUs);
        // A nonzero start needs seeking, so a window that is neither a placeholder nor seekable is
        // refused unless dynamic updates are allowed.
        if (!allowDynamicClippingUpdates && !window.placeholder && startUs != 0L && !window.seekable) {
            throw new ClippingException(1);
        }
        long endUs;
        if (endPositionUs == Long.MIN_VALUE) {
            endUs = window.durationUs;
        } else {
            endUs = Math.max(0L, endPositionUs);
        }
        long windowDurationUs = window.durationUs;
        // Clamps only when the window length is known. Example: duration 10000000, start 12000000,
        // end Long.MIN_VALUE gives end 10000000, start 10000000 and a clipped duration of 0.
        if (windowDurationUs != -9223372036854775807L) {
            if (endUs > windowDurationUs) {
                endUs = windowDurationUs;
            }
            if (startUs > endUs) {
                startUs = endUs;
            }
        }
        this.startUs = startUs;
        this.endUs = endUs;
        this.durationUs = endUs == -9223372036854775807L ? -9223372036854775807L : endUs - startUs;
        // Stays dynamic only if the wrapped window is dynamic and the clip reaches its end: either
        // the end is unknown, or it equals the known duration.
        this.liveWindow = window.isDynamic
                && (endUs == -9223372036854775807L || windowDurationUs != -9223372036854775807L && endUs == windowDurationUs);
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        // The requested index is ignored and window 0 is always used.
        this.timeline.getWindow(0, window, 0L);
        window.positionInFirstPeriodUs += this.startUs;
        window.durationUs = this.durationUs;
        window.isDynamic = this.liveWindow;
        long defaultPositionUs = window.defaultPositionUs;
        if (defaultPositionUs != -9223372036854775807L) {
            long max = Math.max(defaultPositionUs, this.startUs);
            window.defaultPositionUs = max;
            // Keeps the default position inside the clip, then makes it relative to the clip
            // start. Example: default 1000000, start 3000000, end 8000000 gives 0.
            window.defaultPositionUs = (this.endUs != -9223372036854775807L ? Math.min(max, this.endUs) : max) - this.startUs;
        }
        // Wall-clock times are in milliseconds, so the clip start is converted before it is added
        // to the times that are set.
        long positionInFirstPeriodUs = TrackTypeNames.usToMs(this.startUs);
        if (window.presentationStartTimeMs != -9223372036854775807L) {
            window.presentationStartTimeMs += positionInFirstPeriodUs;
        }
        if (window.windowStartTimeMs != -9223372036854775807L) {
            window.windowStartTimeMs += positionInFirstPeriodUs;
        }
        return window;
    }

    @Override
    public final PeriodWindow getPeriod(int periodIndex, PeriodWindow period, boolean setIds) {
        timeline.getPeriod(0, period, setIds);
        // The period offset becomes relative to the clipped start, and its duration is what
        // remains of the clip after that offset.
        long positionInClippedWindowUs = period.positionInWindowUs - this.startUs;
        long periodDurationUs = this.durationUs != -9223372036854775807L ? this.durationUs - positionInClippedWindowUs : -9223372036854775807L;
        period.set(period.id, period.uid, 0, periodDurationUs, positionInClippedWindowUs, AdStates.NONE, period.adState);
        return period;
    }
}
