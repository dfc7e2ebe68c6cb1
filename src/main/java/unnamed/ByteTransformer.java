/*
 * Single-method contract that turns a byte array, a length and an int mode into bytes.
 */
package unnamed;

public interface ByteTransformer {

  byte[] transform(int mode, byte[] bytes, int length);

}
