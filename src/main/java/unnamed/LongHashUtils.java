package unnamed;

public final class LongHashUtils {
    // The ordinal of the request a dispatch code stands for (codes are ordinal + 1).
    public static int ordinalOf(int code) {
        return code - 1;
    }
}
