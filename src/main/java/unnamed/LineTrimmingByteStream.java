/*
 * Gathers bytes and decodes them with the holder's charset. toString leaves out a single trailing
 * carriage return, so "ab\r" becomes "ab" and "ab\r\r" becomes "ab\r", while the buffer and count
 * stay unchanged.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineTrimmingByteStream extends ByteArrayOutputStream {
    public final CharsetSource charsetHolder;

    public LineTrimmingByteStream(CharsetSource charsetHolder, int initialSize) {
        super(initialSize);
        this.charsetHolder = charsetHolder;
    }

    @Override
    public final String toString() {
        int logicalCount = count;
        // a trailing carriage return is left out of the text
        if (logicalCount > 0 && buf[logicalCount - 1] == '\r') {
            logicalCount--;
        }
        try {
            // The charset is looked up by name again. If that fails, the error is reported and
            // null is returned instead of text.
            return new String(buf, 0, logicalCount, charsetHolder.charset.name());
        } catch (UnsupportedEncodingException e) {
            Failures.reportError(e);
            return null;
        }
    }
}
