/*
 * Accepts track output and keeps none of it. Format and sample metadata are ignored, sample data
 * is skipped in the reader, and stream input is read into a 4096-byte scratch buffer that each
 * read overwrites.
 */
package unnamed;

/**
 * A {@link TrackOutput} that discards media samples.
 */
public final class DiscardingTrackOutput implements TrackOutput {

  public final byte[] scratch = new byte[4096];

  @Override
  public void format(MediaTrack format) {
    // Do nothing.
  }

  @Override
  public int readFromStream(DataSource input, int length, boolean allowEndOfStream) {
    // At most 4096 bytes are consumed per call, so a caller discarding a longer length gets a
    // smaller count back and must call again.
    int bytesRead = input.read(this.scratch, 0, Math.min(this.scratch.length, length));
    if (bytesRead == -1) {
      if (allowEndOfStream) {
        return -1;
      }
      StreamChecks.checkEndOfStream();
      return 0;
    }
    return bytesRead;
  }

  @Override
  public void sampleData(ByteReader data, int length, int sampleDataPart) {
    data.skipBytes(length);
  }

  @Override
  public void sampleMetadata(long timeUs, int flags, int size, int offset, ByteRegionKey encryptionData) {
    // Do nothing.
  }

}
