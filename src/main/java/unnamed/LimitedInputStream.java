package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

// Restricts reads after mark() to the number of bytes allowed by the mark's read limit.
// mark 之后限制底层流的可读字节上限
public final class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no mark is active and reads are unlimited.
     */
    public int remaining;

    public LimitedInputStream(SourceInputStream in) {
        super(in);
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        // Each mark restarts the allowance at readlimit.
        remaining = readlimit;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // reset removes the limit entirely until the next mark.
        remaining = Integer.MIN_VALUE;
    }

    // Guard reads against running past the caller-imposed limit
    @Override
    public int read() throws IOException {
        long result;

        // Signal end of stream when the remaining allowance is exhausted
        result = clampToRemaining(1L);
        if (result == -1L) {
            return -1;
        }

        int value = super.read();
        consume(1L);
        return value;
    }

    // Cap single-shot reads so the stream cannot consume past the limit
    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // The clamped count never exceeds byteCount or remaining, so the int cast cannot overflow.
        long remainingBytes = clampToRemaining(byteCount);

        // Propagate end of stream immediately once the limit is reached
        if (remainingBytes == -1L)
            return -1;

        // Delegate the read after clamping, then decrement the remaining quota
        int bytesRead = super.read(buffer, byteOffset, (int) remainingBytes);
        // consume ignores -1, so reaching end of stream leaves the allowance unchanged.
        consume(bytesRead);
        return bytesRead;
    }

    @Override
    public int available() throws IOException {
        int streamAvailable = super.available();
        // Without a mark, the stream's own count is reported. Otherwise the smaller of the two.
        return this.remaining == Integer.MIN_VALUE ? streamAvailable : Math.min(this.remaining, streamAvailable);
    }

    // Limit skips to the remaining quota to keep state consistent
    @Override
    public long skip(long count) throws IOException {
        long allowed = clampToRemaining(count);
        if (allowed == -1L) {
            // An exhausted allowance makes skip return 0 rather than -1.
            return 0L;
        }
        long skipped = super.skip(allowed);
        consume(skipped);
        return skipped;
    }

    // Decrement the internal allowance after a successful operation
    public final void consume(long skipped) {
        // For example, mark(10) followed by reading 4 bytes leaves 6.
        if (this.remaining != Integer.MIN_VALUE && skipped != -1)
            this.remaining = (int) (this.remaining - skipped);
    }

    // Shrink the requested byte count to fit whatever is left in the allowance
    public final long clampToRemaining(long limit) {
        // 0 means the allowance is used up, reported as -1.
        if (this.remaining == 0)
            return -1;
        if (this.remaining != Integer.MIN_VALUE) {
            if (limit > this.remaining)
                return this.remaining;
        }
        // For example, with 6 remaining a request for 8 becomes 6. Without a mark, the request is
        // returned unchanged.
        return limit;
    }
}
