/*
 * Serves a single sample from its owning SingleSamplePeriod: first the format, then the sample
 * data once loading has finished, then end of stream. sentFormatCount holds this progress as 0
 * (nothing sent), 1 (format sent) or 2 (ended).
 */
package unnamed;

public final class StreamReader implements SampleSource {
    public int sentFormatCount;
    public boolean startEventSent;
    public final SingleSamplePeriod owner;


    @Override
    public final boolean isReady() {
        return this.owner.loadingFinished;
    }

    @Override
    public final int seekTo(long j) {
        // Example: seekTo(5) in state 0 or 1 sets state 2 and returns 1. seekTo(0), or any call in
        // state 2, returns 0.
        ensureStarted();
        if (j <= 0 || this.sentFormatCount == 2) {
            return 0;
        }
        this.sentFormatCount = 2;
        return 1;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final int readSample(FormatSlot formatHolder, InputBuffer buffer, int i) {
        ensureStarted();
        SingleSamplePeriod period = this.owner;
        // If loading finished without data, the reader jumps straight to end of stream.
        if (period.loadingFinished && period.sampleData == null) {
            this.sentFormatCount = 2;
        }
        int state = this.sentFormatCount;
        if (state == 2) {
            buffer.addFlag(4);
            return -4;
        }
        // A flag value of 2 sends the format again, even after it was already sent.
        if ((i & 2) != 0 || state == 0) {
            formatHolder.format = period.format;
            this.sentFormatCount = 1;
            return -5;
        }
        if (!period.loadingFinished) {
            return -3;
        }
        period.sampleData.getClass();
        buffer.addFlag(1);
        buffer.timeUs = 0L;
        // A flag value of 4 skips copying the bytes. A flag value of 1 keeps the state at 1, so
        // the same sample can be read again.
        if ((i & 4) == 0) {
            buffer.ensureCapacity(period.sampleSize);
            buffer.data.put(period.sampleData, 0, period.sampleSize);
        }
        if ((i & 1) == 0) {
            this.sentFormatCount = 2;
        }
        return -4;
    }

    public StreamReader(SingleSamplePeriod period) {
        this.owner = period;
    }

    /**
     * Dispatches a single start event built from the format's track type, then sets startEventSent
     * so later calls return at once.
     */
    public final void ensureStarted() {
        SingleSamplePeriod period = this.owner;
        TrackFormat format = period.format;
        if (this.startEventSent) {
            return;
        }
        MediaEventDispatcher eventDispatcher = period.eventDispatcher;
        int trackType = MimeInfo.trackTypeOf(format.mimeType);
        kn3 loadData = new kn3(trackType, format, TimeConversions.toMs(0L), -9223372036854775807L);
        eventDispatcher.dispatch(new DispatchingCallback2(eventDispatcher, 21, loadData));
        this.startEventSent = true;
    }
}
