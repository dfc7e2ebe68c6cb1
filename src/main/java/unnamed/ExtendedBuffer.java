/*
 * A buffer base extended with a mutable long counter, extraCount, which starts at zero.
 */
package unnamed;

public class ExtendedBuffer extends BufferBase {
    public long extraCount;

    public ExtendedBuffer(int len) {
        super(len);
    }
}
