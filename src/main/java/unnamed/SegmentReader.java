/*
 * Holds an upstream source, timeout settings, a SegmentBuffer over a new 64-byte array, and
 * closed, finished and released flags that start false.
 */
package unnamed;

public final class SegmentReader
{

    public SegmentReader(SourceStream source, TimeoutConfig timeoutConfig)
    {
        upstream = source;
        timeout = timeoutConfig;
        buffer = new SegmentBuffer(new byte[64], 64);
    }

    public final SourceStream upstream;
    public final TimeoutConfig timeout;
    public final SegmentBuffer buffer;
    public boolean closed;
    public boolean finished;
    public boolean released;
}
