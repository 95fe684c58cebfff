/*
 * Packs a float and a unit type into one long: the low 32 bits hold the float's bits and bits
 * 32-39 index UNITS. describe and toString label the value "Unspecified", a number with ".sp" or
 * ".em", or "Invalid".
 */
package unnamed;

public final class TextUnit {
    public static final TextUnit[] UNITS = new TextUnit[]{
        new TextUnit(0L),
        new TextUnit(4294967296L),
        new TextUnit(8589934592L)
    };
    public final long packedValue;

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    // The unit type is kept in bits 32-39 of the packed value.
    public static long unitScale(long v) {
        // Example: a value with 1 in bits 32-39 picks UNITS[1], scale 4294967296, which describe
        // prints with ".sp"; UNITS holds only indices 0 to 2.
        return UNITS[(int) ((v & 0xff00000000L) >>> 32)].packedValue;
    }

    public static float floatValue(long v) {
        return Float.intBitsToFloat((int) (v & 0xffffffffL));
    }

    public static final boolean rawEquals(long v1, long v2) {
        return v1 == v2;
    }

    public static String describe(long value) {
        long scale = unitScale(value);
        // Scales match the UNITS entries by value: index 0 is unspecified, 1 gives sp, 2 gives em.
        return rawEquals(scale, 0L) ? "Unspecified" : rawEquals(scale, 4294967296L) ? floatValue(value) + ".sp" : rawEquals(scale, 8589934592L) ? floatValue(value) + ".em" : "Invalid";
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextUnit && this.packedValue == ((TextUnit) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return describe(this.packedValue);
    }

    public static final long UNSPECIFIED = Pack.pack(0L, Float.NaN);
}
