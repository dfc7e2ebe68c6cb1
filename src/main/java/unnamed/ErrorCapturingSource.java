/*
 * Wraps a source so that any IOException thrown by a read is stored on the owning response body
 * before being rethrown, letting the owner inspect the failure later.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ErrorCapturingSource extends ForwardingSource {
    public final CapturingResponseBody owner;

    public ErrorCapturingSource(CapturingResponseBody owner, BufferedSource source) {
        super(source);
        this.owner = owner;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (IOException e) {
            this.owner.thrownException = e;
            throw e;
        }
    }
}
