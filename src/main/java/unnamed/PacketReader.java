/*
 * Base for reading packets from a stream: subclasses implement readPacket and peekGranule, while
 * the shared fields track position, bytes read, header progress and the last granule.
 */
package unnamed;

public abstract class PacketReader {
    public StreamInfo output;

    public PacketSource currentTrack;
    public long position;
    public long bytesRead;
    public int headerState;
    public long firstPacketTime;
    public long lastGranule;
    public int segmentIndex;
    public boolean headerRead;
    public ExtractorOutput sourceReader;
    public boolean endOfStream;
    public FormatHolder packet = new FormatHolder(6);
    public final PacketBuffer packetBuffer = new PacketBuffer();

    public abstract boolean readPacket(ParsableBytes input, long offset, FormatHolder holder) throws IOExceptionWrapper;

    public abstract long peekGranule(ParsableBytes input);

    /**
     * With true, starts over with a new FormatHolder, zero bytes read and headerState 0; with
     * false, only headerState changes, to 1. Both paths reset lastGranule to -1 and position to 0.
     */
    public void reset(boolean error) {
        if (error) {
            this.packet = new FormatHolder(6);
            this.bytesRead = 0L;
            this.headerState = 0;
        } else {
            this.headerState = 1;
        }
        this.lastGranule = -1L;
        this.position = 0L;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
