/*
 * Byte-array reader whose mode decides how its two value reads decode. Mode 0 reads both as
 * varints. Mode 1 reads the primary value as zigzag and the secondary as a varint. Any other mode
 * reads both as zigzag.
 */
package unnamed;

public final class SelectableReader extends ByteArrayReader {
    public final int mode;

    public SelectableReader(int i, int i2, int mode, boolean z, byte[] bArr) {
        super(bArr, i, i2, z);
        this.mode = mode;
    }

    @Override
    public final int readPrimary() throws DecodeException {
        int i = this.mode;
        switch (i) {
            case 0:
                return readVarint();
            case 1:
                return readZigZag();
            default:
                return readZigZag();
        }
    }

    @Override
    public final int readSecondary() throws DecodeException {
        int i = this.mode;
        switch (i) {
            case 0:
                return readVarint();
            case 1:
                return readVarint();
            default:
                return readZigZag();
        }
    }
}
