/*
 * Abstract protobuf-style encoder. Static helpers compute the encoded byte sizes of tags, varints
 * and length-delimited fields. Subclasses implement the write methods, and the NoTag forms write a
 * value without its field tag.
 */
package unnamed;

public abstract class ProtoWriter extends CodedOutput {
    public OutputAdapter output;

    public static int computeTagSize(int fieldNumber) {
        // Shifting left by 3 leaves the low three bits for the wire type, which cannot change the
        // varint length.
        return computeVarint32Size(fieldNumber << 3);
    }

    public static int computeVarint32Size(int value) {
        int countIndex = Integer.numberOfLeadingZeros(value);
        // Each varint byte holds 7 bits, and this branch-free formula maps the leading-zero count
        // to bytes: 0 and 127 give 1, 128 gives 2, any negative value gives 5.
        return (countIndex * -9) + 352 >>> 6;
    }

    public static int computeVarint64Size(long value) {
        int countIndex = Long.numberOfLeadingZeros(value);
        // Same formula for 64 bits: 0 gives 1 byte and a negative value gives 10.
        return (countIndex * -9) + 640 >>> 6;
    }

    public static int computeMessageSize(int fieldNumber, ByteString value) {
        int tagSize = computeTagSize(fieldNumber);
        int size = value.size();
        // Tag, then length prefix, then the bytes: field 1 with 200 bytes is 1 + 2 + 200 = 203.
        return tagSize + computeVarint32Size(size) + size;
    }

    public abstract void writeBool(int number, boolean value);

    public abstract void writeBytes(int number, ByteString bytes);

    public abstract void writeBytesNoTag(ByteString bytes);

    public abstract void writeFixed32(int number, int value);

    public abstract void writeFixed32NoTag(int value);

    public abstract void writeFixed64(int number, long value);

    public abstract void writeFixed64NoTag(long value);

    public abstract void writeInt32(int number, int value);

    public abstract void writeInt64(int number, long value);

    public abstract void writeMessageNoTag(MessageLite message);

    public abstract void writeRawByte(byte value);

    public abstract void writeRawVarint32(int value);

    public abstract void writeRawVarint64(long value);

    public abstract void writeSFixed32(int number, int value);

    public abstract void writeString(int number, String value);

    public abstract void writeStringNoTag(String value);

    public abstract void writeUInt32(int number, int value);

    public abstract void writeUInt32NoTag(int value);

    public abstract void writeByteArray(int number, byte[] value);
}
