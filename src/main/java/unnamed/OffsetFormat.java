package unnamed;

/**
 * Formats an offset packed as two floats: x in the high 32 bits, y in the low 32 bits.
 */
public final class OffsetFormat {
    private OffsetFormat() {
    }

    public static String toDisplayString(long packed) {
        float x = Float.intBitsToFloat((int) (packed >>> 32));
        float y = Float.intBitsToFloat((int) packed);
        if (Float.isNaN(x) && Float.isNaN(y)) {
            return "Offset.Unspecified";
        }
        return "Offset(" + x + ", " + y + ')';
    }
}
