/*
 * Reads a whole data source into a growing byte array. load opens the source and reads until the
 * source reports -1, then closes it whatever happened, ignoring any failure on close. cancelLoad
 * does nothing, so a load that has started runs to its end. The buffer's length can exceed the
 * number of bytes actually read.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class BufferedStreamReader implements Loadable {
    public final CountingDataSource stream;
    public final SourceSpec source;
    public byte[] buffer;
    public final long serialNumber;

    public BufferedStreamReader(SourceSpec source, DataSource dataSource) {
        // Takes the next value from the shared DataSpec counter and advances that counter.
        this.serialNumber = DataSpec.nextId.getAndIncrement();
        this.source = source;
        this.stream = new CountingDataSource(dataSource);
    }

    @Override
    public final void load() throws UnsupportedEncodingException, SourceReadException, ResponseException, StreamException {
        CountingDataSource loadableStream = this.stream;
        // The count is reset before opening because it is the write offset into buffer, so each
        // load fills the buffer from the start.
        loadableStream.bytesRead = 0L;
        try {
            loadableStream.open(this.source);
            int pos = 0;
            while (pos != -1) {
                int size = (int) loadableStream.bytesRead;
                byte[] currentBuffer = this.buffer;
                if (currentBuffer == null) {
                    currentBuffer = new byte[1024];
                } else if (size == currentBuffer.length) {
                    // A full buffer doubles in size. After 1024 bytes, a 2048-byte copy keeps the
                    // earlier bytes and reading resumes at offset 1024.
                    currentBuffer = Arrays.copyOf(currentBuffer, currentBuffer.length * 2);
                }
                this.buffer = currentBuffer;
                pos = loadableStream.read(currentBuffer, size, currentBuffer.length - size);
            }
        } finally {
            try {
                loadableStream.close();
            } catch (IOException ignored) {
                // intentionally ignored
            }
        }
    }

    @Override
    public final void cancelLoad() {
    }
}
