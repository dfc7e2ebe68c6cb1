/*
 * Media period that can be handed out before its real period exists. Until createPeriod runs, it
 * records the callback, a pause request and a pending seek. Once created, the real period is
 * paused if a pause was recorded, and prepared at the pending seek or start position. Preparation
 * happens in createPeriod or prepare, whichever runs once both the callback and the period exist.
 * Callbacks from the real period are forwarded to the stored callback with this wrapper as the
 * source. Most other calls go straight to mediaPeriod.
 */
package unnamed;

import java.util.Objects;

public final class LazyMediaPeriod
        implements LoadablePeriod, PeriodCallback {
    public final MediaPeriodId mediaPeriodId;
    public final Registry allocator;
    public final long startPositionUs;

    public PeriodCallback callback;
    public long pendingSeekUs;
    public LoadablePeriod mediaPeriod;
    public boolean pendingPrepare;
    public PeriodFactory mediaSource;

    public LazyMediaPeriod(MediaPeriodId mediaPeriodId, Registry allocator, long startPositionUs) {
        this.mediaPeriodId = mediaPeriodId;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        // This value means no pending seek; the position rules below then fall back to
        // startPositionUs.
        pendingSeekUs = -9223372036854775807L;
    }

    @Override
    public final void onPrepared(LoadablePeriod mediaPeriod) {
        PeriodCallback periodCallback = this.callback;
        String label = MediaUtil.LABEL;
        periodCallback.onPrepared(this);
    }

    @Override
    public final long selectTracks(EditorBuffer[] buffers, boolean[] flags, SampleSource[] sources, boolean[] resetFlags, long positionUs) {
        long pendingSeek = this.pendingSeekUs;
        // The pending seek replaces the position only when the caller asks for the start position.
        // For example, with pending 5000000 and start 0, a request at 0 selects at 5000000, while
        // a request at 1000 stays 1000. The pending seek is cleared in both cases.
        long position = pendingSeek != -9223372036854775807L && positionUs == startPositionUs ? pendingSeek : positionUs;
        pendingSeekUs = -9223372036854775807L;
        LoadablePeriod period = mediaPeriod;
        String label = MediaUtil.LABEL;
        return period.selectTracks(buffers, flags, sources, resetFlags, position);
    }

    @Override
    public final boolean isLoading() {
        // Before createPeriod, this reports not loading instead of failing.
        BufferLoader loader = mediaPeriod;
        return loader != null && loader.isLoading();
    }

    @Override
    public final void pausePeriod() {
        // The flag is kept so that a period created later is paused right after creation.
        pendingPrepare = true;
        LoadablePeriod period = mediaPeriod;
        if (period != null) {
            period.pausePeriod();
        }
    }

    @Override
    public final long getNextLoadPositionUs() {
        BufferLoader loader = mediaPeriod;
        String label = MediaUtil.LABEL;
        // Like most delegating calls here, this requires createPeriod to have run, because
        // mediaPeriod is dereferenced without a check.
        return loader.getNextLoadPositionUs();
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings) {
        LoadablePeriod period = mediaPeriod;
        String label = MediaUtil.LABEL;
        return period.getAdjustedSeekPositionUs(positionUs, seekSettings);
    }

    @Override
    public final void onContinueLoadingRequested(BufferLoader loader) {
        LoadablePeriod period = (LoadablePeriod) loader;
        PeriodCallback periodCallback = this.callback;
        String label = MediaUtil.LABEL;
        periodCallback.onContinueLoadingRequested(this);
    }

    @Override
    public final void maybeThrowPrepareError() {
        // The real period's error wins once it exists; before that, the source's error is checked
        // instead.
        LoadablePeriod period = mediaPeriod;
        if (period != null) {
            period.maybeThrowPrepareError();
            return;
        }
        PeriodFactory source = mediaSource;
        if (source != null) {
            source.maybeThrowSourceError();
        }
    }

    @Override
    public final long seekToUs(long positionUs) {
        LoadablePeriod period = mediaPeriod;
        String label = MediaUtil.LABEL;
        return period.seekToUs(positionUs);
    }

    @Override
    public final void discardBuffer(long positionUs) {
        LoadablePeriod period = mediaPeriod;
        String label = MediaUtil.LABEL;
        period.discardBuffer(positionUs);
    }

    /**
     * mediaSource must already be set, or requireNonNull throws NullPointerException. The period
     * is prepared here only if prepare already supplied a callback; otherwise prepare does it
     * later.
     */
    public final void createPeriod(MediaPeriodId mediaPeriodId) {
        long position = this.pendingSeekUs;
        if (position == -9223372036854775807L) {
            position = this.startPositionUs;
        }
        PeriodFactory source = mediaSource;
        Objects.requireNonNull(source);
        LoadablePeriod period = source.createPeriod(mediaPeriodId, this.allocator, position);
        this.mediaPeriod = period;
        if (this.pendingPrepare) {
            period.pausePeriod();
        }
        if (this.callback != null) {
            period.prepare(this, position);
        }
    }

    @Override
    public final long getBufferedPositionUs() {
        LoadablePeriod period = mediaPeriod;
        String label = MediaUtil.LABEL;
        return period.getBufferedPositionUs();
    }

    @Override
    public final void prepare(PeriodCallback periodCallback, long positionUs) {
        // The callback is stored first, so a createPeriod that runs later can prepare the period.
        callback = periodCallback;
        LoadablePeriod period = mediaPeriod;
        if (period != null) {
            long pendingSeek = this.pendingSeekUs;
            period.prepare(this, pendingSeek == -9223372036854775807L ? this.startPositionUs : pendingSeek);
        }
    }

    @Override
    public final TrackGroupArray2 getTrackGroups() {
        LoadablePeriod period = mediaPeriod;
        String label = MediaUtil.LABEL;
        return period.getTrackGroups();
    }

    @Override
    public final boolean continueLoading(LoadRequestInfo loadingInfo) {
        // Returns false before the period exists, so a loading request made early is not passed
        // on.
        BufferLoader loader = mediaPeriod;
        return loader != null && loader.continueLoading(loadingInfo);
    }

    @Override
    public final long getReadPositionUs() {
        BufferLoader loader = mediaPeriod;
        String label = MediaUtil.LABEL;
        return loader.getReadPositionUs();
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        BufferLoader loader = mediaPeriod;
        String label = MediaUtil.LABEL;
        loader.reevaluateBuffer(positionUs);
    }
}
