/*
 * Reads Ogg-wrapped Opus packets. A packet starting with HEAD_MAGIC sets up the track format, one
 * starting with TAGS_MAGIC merges comment metadata into that format once, and any other packet
 * makes readPacket return false. peekGranule scales segmentIndex by a duration derived from the
 * packet's first bytes. tagsParsed carries state between calls and is cleared only by reset(true).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusPacketReader extends PacketReader {

    public static boolean peekMatches(ParsableBytes v, byte[] bytesArray2) {
        // Returns false when too few bytes remain; otherwise reads the candidate bytes and
        // restores the position, so matching never consumes input.
        if (v.bytesLeft() < bytesArray2.length) {
            return false;
        }
        int i = v.position;
        byte[] bytesArray = new byte[bytesArray2.length];
        v.readBytes(bytesArray, 0, bytesArray2.length);
        v.setPosition(i);
        return Arrays.equals(bytesArray, bytesArray2);
    }

    public static final byte[] HEAD_MAGIC = {79, 112, 117, 115, 72, 101, 97, 100};

    public static final byte[] TAGS_MAGIC = {79, 112, 117, 115, 84, 97, 103, 115};

    public boolean tagsParsed;

    @Override
    public final long peekGranule(ParsableBytes v) {
        // Multiplies segmentIndex by the value packetDurationUs derives from the first byte and
        // the second byte (0 for a one-byte packet), then divides by 1,000,000.
        return this.segmentIndex * MapUtils.packetDurationUs(v.data[0], v.data.length > 1 ? v.data[1] : 0) / 1000000L;
    }

    @Override
    public final boolean readPacket(ParsableBytes v, long j, FormatHolder holder) throws IOExceptionWrapper {
        if (OpusPacketReader.peekMatches(v, OpusPacketReader.HEAD_MAGIC)) {
            byte[] bytesArray = Arrays.copyOf(v.data, v.limit);
            // The channel count is byte 9 of the header masked with 255, so values above 127 stay
            // positive; the sample rate is fixed at 48000.
            int channels = bytesArray[9] & 255;
            ArrayList l = MapUtils.buildInitData(bytesArray);
            // The format is built only when the holder has none; a repeated header leaves it alone
            // and still returns true.
            if (((MediaTrack) holder.format) == null) {
                FormatBuilder fb = new FormatBuilder();
                fb.containerMimeType = TrackTypeMapper.normalizeMimeType("audio/ogg");
                fb.sampleMimeType = TrackTypeMapper.normalizeMimeType("audio/opus");
                fb.channelCount = channels;
                fb.sampleRate = 48000;
                fb.initializationData = l;
                holder.format = new MediaTrack(fb);
                return true;
            }
        } else {
            if (!OpusPacketReader.peekMatches(v, OpusPacketReader.TAGS_MAGIC)) {
                ((MediaTrack) holder.format).getClass();
                return false;
            }
            ((MediaTrack) holder.format).getClass();
            // Tags are merged only once per full reset: the 8 magic bytes are skipped, comments
            // are read and parsed, and the result is merged with any metadata already on the
            // format.
            if (!this.tagsParsed) {
                this.tagsParsed = true;
                v.skipBytes(8);
                com.google.common.collect.g comments = com.google.common.collect.g.copyOf((String[]) Checks.readVorbisComments(v, false, false).comments);
                OpusComments opusComments = VorbisCommentParser.parseVorbisComments(comments);
                if (opusComments != null) {
                    FormatBuilder fb = ((MediaTrack) holder.format).buildUpon();
                    fb.metadata = opusComments.merge(((MediaTrack) holder.format).metadata);
                    holder.format = new MediaTrack(fb);
                    return true;
                }
            }
        }

        return true;
    }

    @Override
    public final void reset(boolean z) {
        super.reset(z);
        // Only a full reset clears tagsParsed, letting a new tags packet be merged again.
        if (z) {
            this.tagsParsed = false;
        }
    }
}
