/*
 * An in-memory output stream that collects written bytes in a current buffer plus a list of filled
 * chunks. Both write methods fill the buffer and call allocateNewBuffer when it runs out. That
 * call moves the full buffer into chunks, adds its length to flushedSize and starts a larger empty
 * buffer. The two writes and the size read in toString lock the instance. allocateNewBuffer takes
 * no lock itself, so it is only protected when called from the writes.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public final class ByteStringOutput extends OutputStream {
    public final ArrayList chunks;
    public final int chunkSize;
    /**
     * Current buffer being filled; only its first position bytes hold data, and every earlier
     * buffer is already in chunks.
     */
    public byte[] buffer;
    public int position;
    /**
     * Total length of all buffers moved into chunks, so the written size is flushedSize +
     * position.
     */
    public int flushedSize;

    public ByteStringOutput(int chunkSize) {
        if (chunkSize < 0) {
            Preconditions.fail("Buffer size < 0");
            throw null;
        }
        this.chunkSize = chunkSize;
        this.chunks = new ArrayList();
        this.buffer = new byte[chunkSize];
    }

    @Override
    public final synchronized void write(int b) {
        if (this.position == this.buffer.length) {
            this.allocateNewBuffer(1);
        }
        this.buffer[this.position++] = (byte)b;
    }

    @Override
    public final synchronized void write(byte[] b, int off, int len) {
        // Fast path when the whole slice fits in the space left in the current buffer.
        if (len <= this.buffer.length - this.position) {
            System.arraycopy(b, off, this.buffer, this.position, len);
            this.position += len;
        } else {
            // Split write: fill the current buffer, then copy the rest into a fresh buffer of at
            // least len bytes. Example with chunkSize 4, position 3 and len 6: copy 1 byte, 5
            // remain, flushedSize becomes 4, the new buffer is max(4, max(5, 2)) = 5 long, and
            // position ends at 5.
            int copySize = this.buffer.length - this.position;
            System.arraycopy(b, off, this.buffer, this.position, copySize);
            off += copySize;
            len -= copySize;
            allocateNewBuffer(len);
            System.arraycopy(b, off, this.buffer, 0, len);
            this.position = len;
        }
    }

    public final void allocateNewBuffer(int minCapacity) {
        this.chunks.add(new ByteChunks.ArrayChunk(this.buffer));
        this.flushedSize += this.buffer.length;
        // Each new buffer is at least half of everything flushed so far, so buffer sizes grow with
        // the stream.
        minCapacity = Math.max(minCapacity, this.flushedSize >>> 1);
        this.buffer = new byte[Math.max(chunkSize, minCapacity)];
        this.position = 0;
    }

    @Override
    public final String toString() {
        int size;
        Locale locale = Locale.ROOT;
        String hash = Integer.toHexString(System.identityHashCode(this));
        synchronized (this) {
            // Both fields are read under the lock so the size never mixes values from before and
            // after a concurrent write.
            size = this.flushedSize + this.position;
        }
        return "<ByteString.Output@" + hash + " size=" + size + ">";
    }
}
