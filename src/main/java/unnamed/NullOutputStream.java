/*
 * An OutputStream that discards every byte but still checks its arguments. A null buffer fails at
 * getClass(), and the ranged write passes its bounds through checkPositionIndexes.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) {
        buffer.getClass();
        // The range is checked as start offset, end offset+length and the buffer length.
        Assertions.checkPositionIndexes(offset, offset + length, buffer.length);
    }

    @Override
    public final void write(byte[] buffer) {
        buffer.getClass();
    }

    @Override
    public final void write(int b) {
    }
}
