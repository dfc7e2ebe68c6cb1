/*
 * Track output wrapper that sends sample data and metadata to either the wrapped output or a
 * discarding output, chosen on each call by an atomic flag. Format updates always go to the
 * wrapped output, and discardTo does nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchableTrackOutput implements TrackOutput {
    public final DefaultTrackOutput delegate;
    /**
     * Same instance as delegate; both hold the constructor argument.
     */
    public final DefaultTrackOutput defaultOutput;
    public final DiscardingTrackOutput pendingOutput;
    /**
     * When true, sample calls go to the discarding output; the flag is read fresh on every call,
     * so switching takes effect from the next call on any thread.
     */
    public final AtomicBoolean usePending;

    public SwitchableTrackOutput(DefaultTrackOutput delegate) {
        this.delegate = delegate;
        this.defaultOutput = delegate;
        this.pendingOutput = new DiscardingTrackOutput();
        this.usePending = new AtomicBoolean(false);
    }

    public final TrackOutput activeOutput() {
        if (usePending.get()) {
            return pendingOutput;
        }
        return defaultOutput;
    }

    @Override
    public final void format(MediaTrack format) {
        delegate.format(format);
    }

    /**
     * Discard requests are not forwarded to either output.
     */
    @Override
    public final void discardTo(long timeUs) {

    }

    @Override
    public final int sampleData(DataSource source, int length, boolean allowEndOfInput) {
        return activeOutput().sampleData(source, length, allowEndOfInput);
    }

    @Override
    public final int readData(DataSource source, int length, boolean allowEndOfInput) {
        return activeOutput().readData(source, length, allowEndOfInput);
    }

    @Override
    public final void sampleData(ParsableBytes data, int length, int offset) {
        activeOutput().sampleData(data, length, offset);
    }

    @Override
    public final void appendData(int length, ParsableBytes data) {
        activeOutput().appendData(length, data);
    }

    @Override
    public final void sampleMetadata(long timestamp, int flags, int size, int offset, EncryptionData encryptionData) {
        activeOutput().sampleMetadata(timestamp, flags, size, offset, encryptionData);
    }

}
