/*
 * Interface whose four methods all have defaults that return zero: a VelocityValue of 0 for the
 * two that take a continuation, and 0L for the others. Implementers override only the ones they
 * use.
 */
package unnamed;

public interface OverscrollNode {
    default Object readRange(long offsetIn, long offsetOut, et0 continuation) {
        return new VelocityValue(0L);
    }

    default long seekOffset(int dataTransferLimit, long streamOffset) {
        return 0L;
    }

    default long readLength(int sliceLength, long blockIndex, long packetNumber) {
        return 0L;
    }

    default Object readAt(long requestSizeInUnits, et0 continuation) {
        return new VelocityValue(0L);
    }
}
