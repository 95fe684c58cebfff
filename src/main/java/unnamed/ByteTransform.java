/*
 * A function of a byte array slice, given by offset and length, to a new byte array.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(int offset, int length, byte[] data);
}
