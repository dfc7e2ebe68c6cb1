/*
 * Buffer-based processing stage: configure with an input format, queue input and end of stream,
 * drain output, and flush or reset to start over; timestamps pass through unchanged unless
 * overridden.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface Decoder {
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    default long remapTimestamp(long timeUs) {
        return timeUs;
    }

    boolean isActive();

    boolean isEnded();

    void flush(StreamInfo streamInfo);

    void queueInput(ByteBuffer inputBuffer);

    StreamFormat configure(StreamFormat inputFormat) throws UnsupportedFormatException;

    void queueEndOfStream();

    ByteBuffer getOutput();

    void reset();
}
