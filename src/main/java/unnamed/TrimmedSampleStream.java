/*
 * Wraps an upstream SampleSource and ends its output at the clip end in a shared ClippingState,
 * where Long.MIN_VALUE means no end. While a reset is pending, reads and seeks return -3 and
 * isReady is false. Format reads keep encoder delay only when the clip starts at 0, and keep
 * padding only when the clip has no end. Reaching the end yields an end-of-stream buffer, which is
 * repeated on every later read.
 */
package unnamed;

/**
 * Wraps a {@link SampleSource} and trims buffers that it outputs.
 *
 * <p>Result codes: -3 nothing read, -4 buffer read, -5 format read.
 */
public final class TrimmedSampleStream implements SampleSource {

  public boolean pendingEndOfStream;
  public final ClippingState clipping;
  public final SampleSource upstream;
  public final boolean allowsSkipping;

  public TrimmedSampleStream(ClippingState clipping, SampleSource upstream, boolean allowsSkipping) {
    this.clipping = clipping;
    this.upstream = upstream;
    this.allowsSkipping = allowsSkipping;
  }

  @Override
  public int getFlags() {
    int flags = upstream.getFlags();
    // Example: upstream flags 2, clip end set, skipping allowed: 2|1 gives 3, then clearing 2 and
    // adding 4 gives 5.
    if (clipping.endUs != Long.MIN_VALUE) {
      flags |= 1;
    }
    if (allowsSkipping) {
      return flags & ~2 | 4;
    }
    return flags;
  }

  @Override
  public void flush() {
    upstream.flush();
  }

  @Override
  public int seekTo(long timeUs) {
    if (clipping.isPendingReset()) {
      return -3;
    }
    return upstream.seekTo(timeUs);
  }

  @Override
  public boolean isReady() {
    return !clipping.isPendingReset() && upstream.isReady();
  }

  @Override
  public int readSample(
      MultiRoleHandler formatHolder, SampleBuffer buffer, int readFlags) {
    if (clipping.isPendingReset()) {
      return -3;
    }
    if (pendingEndOfStream) {
      buffer.flags = 4;
      return -4;
    }
    // This is taken before the upstream read, so the end test below sees the position from before
    // this sample.
    long bufferedDurationUs = clipping.getBufferedPositionUs();
    int result = upstream.readSample(formatHolder, buffer, readFlags);

    long clipEndUs = clipping.endUs;
    if (clipping.pendingSeekUs != -9223372036854775807L && result != -3) {
      // Something was read, so the pending seek position is cleared.
      clipping.pendingSeekUs = -9223372036854775807L;
    }
    if (result == -5) {
      long clipStartUs = clipping.startUs;
      MediaTrack format = (MediaTrack) formatHolder.format;
      format.getClass();
      int encoderPadding = format.encoderPadding;
      int encoderDelay = format.encoderDelay;
      // Example: delay 1000, padding 500, start 0, end set: the new format has delay 1000 and
      // padding 0.
      if (encoderDelay != 0 || encoderPadding != 0) {
        encoderDelay = (clipStartUs == 0) ? encoderDelay : 0;
        encoderPadding = (clipEndUs == Long.MIN_VALUE) ? encoderPadding : 0;
        MediaTrackBuilder builder = format.buildUpon();
        builder.encoderDelay = encoderDelay;
        builder.encoderPadding = encoderPadding;
        formatHolder.format = new MediaTrack(builder);
      }
      return -5;
    }
    // A sample at or after the clip end becomes end-of-stream. So does an empty read while the
    // buffered position is Long.MIN_VALUE and the buffer is not waiting.
    if (clipEndUs != Long.MIN_VALUE
        && ((result == -4 && buffer.timeUs >= clipEndUs)
        || (result == -3
        && bufferedDurationUs == Long.MIN_VALUE
        && !buffer.waiting))) {
      buffer.clear();
      buffer.flags = 4;
      pendingEndOfStream = true;
      return -4;
    }
    return result;
  }
}
