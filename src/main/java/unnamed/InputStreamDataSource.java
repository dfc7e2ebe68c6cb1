/*
 * Serves MediaDataSource reads from a SeekableStream and tracks the stream offset in position, so
 * sequential reads need no seek. Any failed read sets position to -1, which forces the next read
 * to seek.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class InputStreamDataSource extends MediaDataSource {

    public final SeekableStream stream;
    /**
     * Offset of the next byte the stream will return, or -1 after a failure.
     */
    public long position;

    public InputStreamDataSource(final SeekableStream stream) {
        this.stream = stream;
    }

    @Override
    public void close() {
    }

    @Override
    public long getSize() {
        // -1 reports the size to the media framework as unknown.
        return -1;
    }

    @Override
    public int readAt(final long position, final byte[] buffer, final int offset, final int size) {
        final var stream = this.stream;
        final var parentStream = stream.input;

        if (size == 0) {
            return 0;
        }

        try {
            if (position < 0) {
                return -1;
            }

            // A seek happens only when the requested offset differs from position. Targets at or
            // beyond position plus the available bytes get -1 without seeking, unless position is
            // already -1.
            if (this.position != position) {
                if (this.position < 0 || position < this.position + parentStream.available()) {
                    stream.seek(position);
                } else {
                    return -1;
                }
                this.position = position;
            }

            // Each read is capped at the number of bytes the stream reports as available right
            // now.
            final int read = stream.read(buffer, offset, size > parentStream.available() ? parentStream.available() : size);

            if (read >= 0) {
                this.position += read;
                return read;
            }

        } catch (final IOException ignore) {
        }

        // Reached on a negative read count or an IOException; position becomes -1 so the next read
        // seeks.
        this.position = -1;
        return -1;
    }
}
