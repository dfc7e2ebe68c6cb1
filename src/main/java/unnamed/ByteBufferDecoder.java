/*
 * Decoder that runs each input buffer's bytes through a CueParser and stores the parsed result in
 * an output SeekOffsetMap. decode reads the backing array up to its limit, resets the parser first
 * when asked, and stamps the output with the input's time and an offset time. A
 * CueDecoderException from parsing is returned as the error result, and createError wraps other
 * throwables in the same type.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferDecoder extends BaseDecoder implements TextDecoder {
    public final CueParser decoder;

    public ByteBufferDecoder(CueParser parser) {
        // Two input and two output buffers are allocated, and each input buffer is pre-sized to
        // 1024 before the parser is stored.
        super(new ExtendedBuffer[2], new SeekOffsetMap[2]);
        Assertions.checkState(this.availableInputCount == this.availableInputs.length);
        for (InputBuffer buffer : this.availableInputs) {
            buffer.ensureCapacity(1024);
        }
        this.decoder = parser;
    }

    @Override 
    public final InputBuffer createInputBuffer() {
        return new ExtendedBuffer(1);
    }

    @Override 
    public final TimedSampleBase createOutputBuffer() {
        return new SeekOffsetMap(this);
    }

    /**
     * Seeking keeps no position, so this does nothing.
     */
    @Override 
    public final void seek(long j) {
    }

    @Override 
    public final DecoderError decode(InputBuffer inputBuffer, TimedSampleBase timedSampleBase, boolean z) {
        ExtendedBuffer extendedBuffer = (ExtendedBuffer) inputBuffer;
        SeekOffsetMap seekOffsetMap = (SeekOffsetMap) timedSampleBase;
        try {
            ByteBuffer byteBuffer = extendedBuffer.data;
            // getClass() throws NullPointerException here when the input buffer carries no data.
            byteBuffer.getClass();
            byte[] bArrArray = byteBuffer.array();
            int size = byteBuffer.limit();
            // When z is set, the parser is reset before this buffer is parsed.
            if (z) {
                this.decoder.reset();
            }
            SeekMap seekMapG = this.decoder.parse(0, bArrArray, size);
            long timeUs = extendedBuffer.timeUs;
            long extraUs = extendedBuffer.extraCount;
            SeekOffsetMap output = seekOffsetMap;
            output.timeUs = timeUs;
            output.delegate = seekMapG;
            // Long.MAX_VALUE in extraCount means no override, so the offset equals timeUs; any
            // other value replaces it, e.g. timeUs 5000 and extraCount 3000 give offset 3000.
            if (extraUs != Long.MAX_VALUE) {
                timeUs = extraUs;
            }
            output.offset = timeUs;
            output.skipped = false;
            return null;
        } catch (CueDecoderException e) {
            // Parse failures come back as the return value instead of propagating to the caller.
            return e;
        }
    }

    @Override 
    public final DecoderError createError(Throwable th) {
        return new CueDecoderException("Unexpected decode error", th);
    }
}
