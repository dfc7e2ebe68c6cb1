/*
 * Wraps a child source and exposes its timeline cut to start and end bounds taken from
 * ClipOptions. A child timeline refresh enters prepareClipped, which derives relative bounds from
 * the first window, stores absolute bounds, pushes them into every live ClippingPeriod and
 * publishes a ClippedTimeline. A rejected clip is kept in pendingError, handed to the periods,
 * blocks further refreshes and is thrown from maybeThrowSourceInfoRefreshError. Periods are
 * tracked from createPeriod until releasePeriod, and releasing the last one recomputes bounds from
 * the options.
 */
package unnamed;

import java.util.ArrayList;

public final class ClippedMediaSource extends WrappingSource {
    public ClippedMediaSource(AdapterFactory factory) {
        super((SourceBase) factory.source);
        this.timeline = new ClipOptions((ClipOptionsBuilder) factory.options);
        this.periods = new ArrayList();
        this.window = new TimelineWindow();
    }

    public final void prepareClipped(Timeline sourceTimeline) {
        TimelineWindow window = this.window;
        // Only window 0 of the source timeline is used to derive the clip bounds.
        sourceTimeline.populateWindow(0, window);
        long windowPositionUs = window.positionInFirstPeriodUs;
        ArrayList periods = this.periods;
        ClipOptions options = this.timeline;
        // Long.MIN_VALUE is the sentinel for no end bound and is never shifted by a position.
        long endUs = Long.MIN_VALUE;
        long startUs;
        // Bounds are kept only while periods are live, a clipped timeline exists and dynamic
        // updates are off, so live periods keep their clip; e.g. stored start 3500 with a new
        // window position of 1000 gives relative start 2500.
        if (!periods.isEmpty() && this.periodHolder != null && !options.allowDynamicUpdates) {
            // Keep the existing clip bounds, relative to the new window position.
            startUs = this.clipStartUs - windowPositionUs;
            long currentEndUs = this.clipEndUs;
            if (currentEndUs != Long.MIN_VALUE) {
                endUs = currentEndUs - windowPositionUs;
            }
        } else {
            startUs = options.startUs;
            long configuredEndUs = options.endUs;
            // Relative to the default position: start 1000, end 5000 and default position 2000
            // give start 3000 and end 7000, while an end of MIN_VALUE stays MIN_VALUE.
            if (options.relativeToDefaultPosition) {
                long defaultPositionUs = window.defaultPositionUs;
                startUs += defaultPositionUs;
                endUs = configuredEndUs != Long.MIN_VALUE ? defaultPositionUs + configuredEndUs : configuredEndUs;
            } else {
                endUs = configuredEndUs;
            }
            // Absolute bounds are the window position plus the relative ones, e.g. position 500
            // plus start 3000 stores 3500.
            this.clipStartUs = windowPositionUs + startUs;
            this.clipEndUs = configuredEndUs == Long.MIN_VALUE ? Long.MIN_VALUE : windowPositionUs + endUs;
            int size = periods.size();
            for (int i = 0; i < size; i++) {
                ClippingPeriod period = (ClippingPeriod) periods.get(i);
                period.startUs = this.clipStartUs;
                period.endUs = this.clipEndUs;
            }
        }
        ClippedTimeline clippedTimeline;
        try {
            // The constructor may reject the bounds; the failure is recorded instead of
            // propagating.
            clippedTimeline = this.periodHolder = new ClippedTimeline(sourceTimeline, startUs, endUs, options.allowUnseekableMedia);
        } catch (ClippingException illegalClippingException) {
            // Once set, onChildSourceInfoRefreshed ignores refreshes until releaseSourceInternal
            // clears it.
            this.pendingError = illegalClippingException;
            for (int i = 0; i < periods.size(); i++) {
                ((ClippingPeriod) periods.get(i)).clippingError = this.pendingError;
            }
            return;
        }
        refreshSourceInfo(clippedTimeline);
    }

    @Override
    public final boolean canUpdateEntry(MediaEntry entry) {
        SourceBase child = this.child;
        // An update is accepted only if the child accepts it and the entry's config is unchanged.
        return child.canUpdateEntry(entry) && child.getEntry().config.equals(entry.config);
    }

    @Override
    public final PeriodHandle createPeriod(PeriodId id, BufferAllocator allocator, long startPositionUs) {
        ClippingPeriod period = new ClippingPeriod(child.createPeriod(id, allocator, startPositionUs), !timeline.skipInitialDiscontinuity, clipStartUs, clipEndUs, 0);
        // Tracked so later bound changes and clipping errors reach the period; releasePeriod must
        // remove it.
        this.periods.add(period);
        return period;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        try {
            ClippingException illegalClippingException = this.pendingError;
            if (illegalClippingException != null) {
                // A pending clipping error is reported ahead of any error from the parent's check.
                throw illegalClippingException;
            }
            super.maybeThrowSourceInfoRefreshError();
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void releasePeriod(PeriodHandle period) {
        ArrayList periods = this.periods;
        // Releasing a period this source did not create, or one released already, fails the state
        // check.
        Assertions.checkState(periods.remove(period));
        child.releasePeriod(((ClippingPeriod) period).mediaPeriod);
        // With no live periods, prepareClipped takes the options branch and recomputes bounds from
        // the last source timeline.
        if (periods.isEmpty() && !timeline.allowDynamicUpdates) {
            ClippedTimeline holder = this.periodHolder;
            // getClass forces a NullPointerException if no clipped timeline was ever built.
            holder.getClass();
            prepareClipped(holder.timeline);
        }
    }

    @Override
    public final void releaseSourceInternal() {
        super.releaseSourceInternal();
        // Clearing the error and the timeline lets a later prepare start fresh.
        pendingError = null;
        periodHolder = null;
    }

    @Override
    public final void updateEntry(MediaEntry entry) {
        child.updateEntry(entry);
    }

    @Override
    public final void onChildSourceInfoRefreshed(Timeline sourceTimeline) {
        if (this.pendingError != null) {
            return;
        }
        prepareClipped(sourceTimeline);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Clip configuration read on each prepare and when creating periods.
     */
    public final ClipOptions timeline;
    /**
     * Periods created and not yet released.
     */
    public final ArrayList periods;
    /**
     * Absolute clip end, or Long.MIN_VALUE for no end bound.
     */
    public long clipEndUs;
    public long clipStartUs;
    /**
     * Clipping error from the last prepare; while non-null it suppresses refreshes.
     */
    public ClippingException pendingError;
    /**
     * Last clipped timeline built; releasePeriod reuses the source timeline it wraps.
     */
    public ClippedTimeline periodHolder;
    /**
     * Scratch window refilled on each prepare.
     */
    public final TimelineWindow window;
}
