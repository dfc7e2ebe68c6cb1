package unnamed;

/** Parses a continuous MPEG Audio byte stream and extracts individual frames. */
public final class MpegAudioReader implements ElementaryStreamReader {

  private static final int STATE_FINDING_HEADER = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_FRAME = 2;

  public final MpegAudioHeader header;
  public final ParsableBytes headerScratch;

  public final String trackId;
  public final int trackIndex;
  public final String language;

  public String mimeType;
  public FormatSetter output;

  public int state;
  public int frameSize;

  public boolean formatSent;
  public boolean sawSyncByte;

  /**
   * The position at which next to write the next bytes associated with the current frame. This is
   * measured in bytes from the beginning of the frame's header.
   */
  public int frameOffset;

  public long timeUs;
  public long frameDurationUs;

  public MpegAudioReader(String trackId, int trackIndex, String language) {
    state = STATE_FINDING_HEADER;
    headerScratch = new ParsableBytes(4);
    // The first header byte is preset to 0xFF because findHeader consumes it and copies only the
    // second sync byte into the scratch.
    headerScratch.data[0] = -1;
    header = new MpegAudioHeader();
    // This value marks the time as unset. Frames cannot be output until packetStarted supplies a
    // time.
    timeUs = -9223372036854775807L;
    this.trackId = trackId;
    this.trackIndex = trackIndex;
    this.language = language;
  }

  @Override
  public final void seek() {
    state = STATE_FINDING_HEADER;
    frameOffset = 0;
    sawSyncByte = false;
    timeUs = -9223372036854775807L;
  }

  @Override
  public final void createTracks(ExtractorOutput extractorOutput, TrackIdInfo idGenerator) {
    idGenerator.newId();
    idGenerator.checkInitialized();
    mimeType = (String) idGenerator.formatId;
    idGenerator.checkInitialized();
    output = extractorOutput.track(idGenerator.trackId, 1);
  }

  @Override
  public final void packetStarted(int flags, long pesTimeUs) {
    timeUs = pesTimeUs;
  }

  @Override
  public final void consume(ParsableBytes data) {
    // Fails fast with NullPointerException if createTracks has not run yet.
    output.getClass();

    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_HEADER:
          findHeader(data);
          break;
        case STATE_READING_HEADER:
          readHeaderRemainder(data);
          break;
        case STATE_READING_FRAME:
          readFrameRemainder(data);
          break;
        default:
          // Never happens.
          IllegalStateThrower.illegalState();
          return;
      }
    }
  }

  /** Attempts to locate the start of the next frame. */
  private void findHeader(ParsableBytes pesBuffer) {
    byte[] data = pesBuffer.data;
    int startOffset = pesBuffer.position;
    int endOffset = pesBuffer.limit;
    for (int i = startOffset; i < endOffset; i++) {
      // A sync word is 0xFF followed directly by a byte with its top three bits set.
      boolean found = (data[i] & 0xFF) == 0xFF;
      boolean secondSyncByteFound = sawSyncByte && (data[i] & 0xE0) == 0xE0;
      // Updated on every byte so the two sync bytes must be adjacent. The field carries across
      // calls, so a pair split between two buffers is still found.
      sawSyncByte = found;
      if (secondSyncByteFound) {
        // Advance to the next state. Note that we reset sawSyncByte to false here, in order to
        // search for the second sync byte from the start of the header when we start reading it.
        pesBuffer.setPosition(i + 1);
        sawSyncByte = false;
        headerScratch.data[1] = data[i];
        // Two header bytes are already in headerScratch.
        frameOffset = 2;
        state = STATE_READING_HEADER;
        return;
      }
    }
    pesBuffer.setPosition(endOffset);
  }

  /** Attempts to read the remaining two bytes of the frame header. */
  private void readHeaderRemainder(ParsableBytes pesBuffer) {
    // Reads only what is available. A partial header waits in headerScratch for the next call.
    int bytesToRead = Math.min(pesBuffer.bytesLeft(), 4 - frameOffset);
    pesBuffer.readBytes(headerScratch.data, frameOffset, bytesToRead);
    frameOffset += bytesToRead;
    if (frameOffset < 4) {
      return;
    }
    headerScratch.setPosition(0);
    if (!header.setForHeaderData(headerScratch.readInt())) {
      // We thought we'd located a frame header, but we hadn't.
      frameOffset = 0;
      state = STATE_READING_HEADER;
      return;
    }

    frameSize = header.frameSize;

    // The format is taken only from the first valid header. Later headers do not change the format
    // or frameDurationUs.
    if (!formatSent) {
      // Multiplies before dividing to keep precision, and the result truncates. For example, 1152
      // samples at 44100 Hz gives 26122 us. The sample rate must be nonzero.
      frameDurationUs = (1000000L * header.samplesPerFrame) / header.sampleRate;
      FormatBuilder formatBuilder = new FormatBuilder();
      formatBuilder.mimeType = mimeType;
      formatBuilder.language = TrackTypeMapper.normalizeMimeType(language);
      formatBuilder.sampleMimeType = TrackTypeMapper.normalizeMimeType((String) header.mimeType);
      formatBuilder.maxInputSize = 4096;
      formatBuilder.channelCount = header.channels;
      formatBuilder.sampleRate = header.sampleRate;
      formatBuilder.trackId = trackId;
      formatBuilder.trackIndex = trackIndex;
      output.format(new MediaTrack(formatBuilder));
      formatSent = true;
    }

    headerScratch.setPosition(0);
    // The four header bytes are written first, so each sample holds the whole frame.
    output.sampleData(4, headerScratch);
    state = STATE_READING_FRAME;
  }

  /** Attempts to read the remainder of the frame. */
  private void readFrameRemainder(ParsableBytes pesBuffer) {
    // frameSize includes the header, and frameOffset already counts its four bytes.
    int bytesToRead = Math.min(pesBuffer.bytesLeft(), frameSize - frameOffset);
    output.sampleData(bytesToRead, pesBuffer);
    frameOffset += bytesToRead;
    if (frameOffset < frameSize) {
      return;
    }
    // packetStarted must have supplied a time since the last seek.
    Assertions.checkState(timeUs != -9223372036854775807L);

    output.sampleMetadata(timeUs, 1, frameSize, 0, null);
    // Frames within one packet get times spaced by the frame duration.
    timeUs += frameDurationUs;
    // Prepare for the next frame.
    frameOffset = 0;
    state = STATE_FINDING_HEADER;
  }
}
