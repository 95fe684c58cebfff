package unnamed;

public final class SizeMath {
    // Width in the high 32 bits, height in the low, as float bits.
    public static long pack(float width, float height) {
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
    }
}
