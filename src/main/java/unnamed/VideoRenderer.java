/*
 * Video sink that hands frames to a surface with no effect processing. queueBuffer records each
 * buffer's presentation time in the FrameSynchronizer's timestamp ring buffer and schedules a task
 * on the listener executor. render passes the playback position to the synchronizer, and
 * queueInput tracks format, size and stream-start changes. Changes that arrive while frames are
 * pending are queued under a key just after the latest input time, and flush collapses those
 * queues to their last entry. Throughout, -9223372036854775807L (Long.MIN_VALUE + 1) marks a time
 * as not set.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class VideoRenderer implements VideoSink {
    public MediaTrack format;
    public final RenderClock clock;

    public final FrameSynchronizer synchronizer;
    public final FrameRateEstimator frameTimingHelper;
    public Surface surface;
    public Executor executor;
    /**
     * Holds the last stream start position seen by queueInput; it starts unset, so the first
     * queueInput always records a position.
     */
    public long lastPositionUs;
    public FrameMetadataListener frameMetadataListener;
    public Observer outputListener;
    public final FrameReleaseHelper frameReleaseHelper;
    public final ArrayDeque pendingBuffers = new ArrayDeque();

    public VideoRenderer(FrameReleaseHelper frameReleaseHelper, RenderClock clock, FrameClock frameClock) {
        this.frameReleaseHelper = frameReleaseHelper;
        this.clock = clock;
        // The helper's clock is replaced before the estimator and synchronizer that use the helper
        // are built.
        frameReleaseHelper.clock = frameClock;

        frameTimingHelper = new FrameRateEstimator(new CallbackAdapter(frameReleaseHelper, 10));
        ChineseConverter converter = new ChineseConverter();
        // The converter gets a back reference to this renderer before it is handed to the
        // synchronizer.
        converter.extra = this;
        synchronizer = new FrameSynchronizer(converter, frameReleaseHelper, clock, frameTimingHelper);

        lastPositionUs = -9223372036854775807L;
        // The output listener and executor are defaults until setOutputListener replaces both.
        outputListener = Observer.NO_OP;
        executor = new ExecutorAdapter(2);
        frameMetadataListener = new DefaultFrameMetadataListener();

        FormatBuilder builder = new FormatBuilder();
        format = new MediaTrack(builder);
    }

    // --- Implemented Methods ---
    @Override public final void setFrameMetadataListener(FrameMetadataListener frameMetadataListener) {
        this.frameMetadataListener = frameMetadataListener;
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws SinkRenderException {
        try {
            synchronizer.render(positionUs, elapsedRealtimeUs);
        } catch (RenderException e) {
            // Synchronizer failures are rethrown as the sink's own exception, carrying the current
            // format.
            throw new SinkRenderException(e, format);
        }
    }

    @Override
    public final boolean isReady() {
        // Ready only after end of stream is signalled and output has reached that time; while end
        // of stream is unset the first test fails.
        return synchronizer.endOfStreamTimeUs != -9223372036854775807L
                && synchronizer.lastOutputTimeUs == synchronizer.endOfStreamTimeUs;
    }

    @Override
    public final void setVideoScalingMode(int scalingMode) {
        FrameTimingSource timingSource = frameReleaseHelper.frameTimingSource;
        // An unchanged mode returns early so the timing source is not updated again.
        if (timingSource.scalingMode == scalingMode) {
            return;
        }
        timingSource.scalingMode = scalingMode;
        timingSource.update(true);
    }

    @Override
    public final void setOutputSurface(Surface outputSurface, SurfaceSize size) {
        // size is not used; only the surface is recorded and passed to the helper.
        surface = outputSurface;
        frameReleaseHelper.setSurface(outputSurface);
    }

    @Override
    public final void clearOutputSurface() {
        surface = null;
        frameReleaseHelper.setSurface(null);
    }

    @Override
    public final void setOutputListener(VideoOutputObserver outputListener, ListenerExecutor outputListenerExecutor) {
        this.outputListener = outputListener;
        this.executor = outputListenerExecutor;
    }

    @Override public final void flush(boolean resetPosition) {
        if (resetPosition) {
            FrameReleaseHelper frameReleaseHelper = this.frameReleaseHelper;
            frameReleaseHelper.frameTimingSource.reset();
            frameReleaseHelper.lastPresentationTimeUs = -9223372036854775807L;
            // min with 1 caps the first-frame state: 0 stays 0, and 2 or higher drops to 1.
            frameReleaseHelper.firstFrameState = Math.min(frameReleaseHelper.firstFrameState, 1);
            frameReleaseHelper.deadlineUs = -9223372036854775807L;
            frameReleaseHelper.hasPendingFrame = false;
        }

        clock.reset();

        FrameSynchronizer synchronizer = this.synchronizer;
        TimedValueQueue videoSizeChanges = synchronizer.videoSizeChanges;
        LongQueue timestampQueue = synchronizer.timestampQueue;
        // With tail at -1, the next push computes (-1 + 1) & mask = 0, so the buffer restarts at
        // index 0.
        timestampQueue.head = 0;
        timestampQueue.tail = -1;
        timestampQueue.size = 0;
        synchronizer.latestInputTimeUs = -9223372036854775807L;
        synchronizer.lastOutputTimeUs = -9223372036854775807L;
        synchronizer.endOfStreamTimeUs = -9223372036854775807L;

        // Keep only the most recent pending stream start position.
        TimedValueQueue streamStartPositions = synchronizer.streamStartPositions;
        if (streamStartPositions.size() > 0) {
            Checks.checkState(streamStartPositions.size() > 0);
            while (streamStartPositions.size() > 1) {
                streamStartPositions.pollFirst();
            }
            // The surviving position becomes the output start position at once instead of waiting
            // for a timestamp.
            Object latestPosition = streamStartPositions.pollFirst();
            Objects.requireNonNull(latestPosition);
            synchronizer.outputStreamStartPositionUs = (Long) latestPosition;
        }

        // Keep only the most recent pending video size, re-queued at time 0.
        if (videoSizeChanges.size() > 0) {
            Checks.checkState(videoSizeChanges.size() > 0);
            while (videoSizeChanges.size() > 1) {
                videoSizeChanges.pollFirst();
            }
            Object latestSize = videoSizeChanges.pollFirst();
            Objects.requireNonNull(latestSize);
            // Re-adding the size at key 0 applies it from the first frame after the flush.
            videoSizeChanges.add(0L, (VideoSize) latestSize);
        }

        pendingBuffers.clear();
    }

    @Override
    public final void clearState() {
        clock.reset();
        FrameReleaseHelper frameReleaseHelper = this.frameReleaseHelper;
        frameReleaseHelper.started = false;
        frameReleaseHelper.deadlineUs = -9223372036854775807L;
        FrameTimingSource timingSource = frameReleaseHelper.frameTimingSource;
        timingSource.started = false;
        DisplayListener displayListener = timingSource.displayListener;
        if (displayListener != null) {
            // The listener is unregistered only when one was registered.
            displayListener.unregister();
        }
        timingSource.refreshFrameRate();
    }

    /**
     * Throws NullPointerException when no output surface is set or after clearOutputSurface.
     */
    @Override public final Surface getSurface() { return Objects.requireNonNull(surface); }
    @Override public final boolean isInitialized() { return true; }
    @Override public final void clearEffects() { throw new UnsupportedOperationException(); }

    @Override public final void onStreamStart() {
        // Only moves state 0 to 1; higher states are kept.
        if (frameReleaseHelper.firstFrameState == 0) {
            frameReleaseHelper.firstFrameState = 1;
        }
    }

    @Override public final void setEffects(List videoEffects) { throw new UnsupportedOperationException(); }
    @Override public final boolean supportsFormat(MediaTrack mediaTrackOfInput) { return true; }
    @Override public final boolean canReleaseFrame(boolean hasOutputSurface) { return frameReleaseHelper.sampleForRelease(hasOutputSurface); }

    @Override
    public final boolean queueBuffer(long bufferPresentationTimeUs, VideoFrameBuffer originalBuffer) {
        pendingBuffers.add(originalBuffer);
        FrameSynchronizer synchronizer = this.synchronizer;

        LongQueue queue = synchronizer.timestampQueue;
        int size = queue.size;
        long[] elements = (long[]) queue.elements;
        // Slots are addressed through capacityMask, so the capacity must stay a power of two;
        // doubling keeps that.
        if (size == elements.length) {
            // Double the ring buffer and unwrap it so that the head sits at index 0.
            int newCapacity = elements.length << 1;
            // Doubling overflows to a negative int once the capacity reaches 2^30, which is
            // reported and answered with false.
            if (newCapacity < 0) {
                Failures.overflow();
                return false;
            }
            long[] grown = new long[newCapacity];
            int length = elements.length;
            int head = queue.head;
            int headPart = length - head;
            System.arraycopy(elements, head, grown, 0, headPart);
            // Example: capacity 4, head 2 and elements [c, d, a, b] become [a, b, c, d, 0, 0, 0,
            // 0] with head 0, tail 3 and mask 7.
            System.arraycopy((long[]) queue.elements, 0, grown, headPart, head);
            queue.head = 0;
            size = queue.size;
            queue.tail = size - 1;
            queue.elements = grown;
            queue.capacityMask = newCapacity - 1;
            elements = grown;
        }
        // tail advances with wrap-around before the time is stored, so tail 7 with mask 7 writes
        // slot 0.
        elements[queue.tail = queue.tail + 1 & queue.capacityMask] = bufferPresentationTimeUs;
        queue.size = size + 1;

        synchronizer.latestInputTimeUs = bufferPresentationTimeUs;
        // A new frame voids any earlier end-of-stream signal.
        synchronizer.endOfStreamTimeUs = -9223372036854775807L;

        executor.execute(new TaskRunnable(this, 21));
        return true;
    }

    @Override
    public final void releaseResources() {
        clock.reset();
        frameReleaseHelper.start();
    }

    @Override
    public final void setPlaybackSpeed(float v) {
        frameReleaseHelper.setPlaybackSpeed(v);
    }

    @Override
    public final void setPosition(long positionUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void signalEndOfStream() {
        FrameSynchronizer synchronizer = this.synchronizer;
        // With no input ever queued, both times become Long.MIN_VALUE, so end of stream equals
        // last output and isReady turns true at once.
        if (synchronizer.latestInputTimeUs == -9223372036854775807L) {
            synchronizer.latestInputTimeUs = Long.MIN_VALUE;
            synchronizer.lastOutputTimeUs = synchronizer.latestInputTimeUs;
        }

        // Otherwise end of stream is the latest input time, and isReady waits for output to reach
        // it.
        synchronizer.endOfStreamTimeUs = synchronizer.latestInputTimeUs;
    }

    @Override public final void setMayRender(boolean mayRender) { frameReleaseHelper.setDeadline(mayRender); }

    @Override
    public final void release() {}

    @Override
    public final void queueInput(MediaTrack inputVideoFormat, long inputPositionUs, int releaseMode, List effects) {
        // Effects are not supported, so a non-empty list fails the argument check.
        Checks.checkArgument(effects.isEmpty());

        int newInputWidth = inputVideoFormat.width;
        int newInputHeight = inputVideoFormat.height;
        MediaTrack currentFormat = format;

        if (newInputWidth != currentFormat.width
                || newInputHeight != currentFormat.height) {

            FrameSynchronizer synchronizer = this.synchronizer;
            long currentLatestTimeUs = synchronizer.latestInputTimeUs;

            // The key is one microsecond after the latest queued input, so the size applies from
            // the next frame: latest 33000 gives key 33001. With no input yet it applies from 0.
            synchronizer.videoSizeChanges.add(currentLatestTimeUs == -9223372036854775807L ? 0L : currentLatestTimeUs + 1L,
                            new VideoSize(newInputWidth, newInputHeight));
        }

        float pixelWidthHeightRatio = inputVideoFormat.pixelWidthHeightRatio;
        // A new pixel aspect ratio clears the estimator's matchers and sync history, then
        // recomputes its rate.
        if (pixelWidthHeightRatio != format.pixelWidthHeightRatio) {
            FrameRateEstimator frameTimingHelper = this.frameTimingHelper;
            frameTimingHelper.formatRatio = pixelWidthHeightRatio;
            frameTimingHelper.currentMatcher.reset();
            frameTimingHelper.candidateMatcher.reset();
            frameTimingHelper.candidateActive = false;
            frameTimingHelper.lastTimestampUs = -9223372036854775807L;
            frameTimingHelper.framesWithoutSync = 0;
            frameTimingHelper.updateRate();
        }

        format = inputVideoFormat;

        if (inputPositionUs != lastPositionUs) {
            FrameSynchronizer synchronizer = this.synchronizer;
            // With no pending timestamps, the new start position and release mode take effect at
            // once. Otherwise only the position is queued behind the pending frames, and
            // releaseMode is not used.
            if (synchronizer.timestampQueue.size == 0) {
                synchronizer.releaseControl.setReleaseMode(releaseMode);
                synchronizer.outputStreamStartPositionUs = inputPositionUs;
            } else {
                long currentLatestTimeUs = synchronizer.latestInputTimeUs;
                // With no input yet, the position is queued under the fixed key -2^62.
                synchronizer.streamStartPositions.add(currentLatestTimeUs == -9223372036854775807L
                                ? -4611686018427387904L
                                : currentLatestTimeUs + 1L,
                        inputPositionUs);
            }

            // Recording the position means that later calls with the same position change nothing
            // here.
            lastPositionUs = inputPositionUs;
        }
    }
}
