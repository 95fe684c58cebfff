package unnamed;

public final class Pack {
    private Pack() {
    }

    /** Packs a unit scale (bits 32-39) with the raw bits of a float value (low 32 bits). */
    public static long pack(long unitScale, float value) {
        return unitScale | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
