/*
 * Holds a long whose high 32 bits are the width's float bits and whose low 32 bits are the
 * height's; width() and height() read each half back.
 */
package unnamed;

// A size packed by SizeMath.pack.
public final class SizeValue {
    public final long packed;

    public SizeValue(long packed) {
        this.packed = packed;
    }

    public static float width(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float height(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
