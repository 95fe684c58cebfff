package unnamed;

public final class SizeUtil {
    // The packed offset of the middle of a packed size.
    public static long center(long size) {
        return SizeMath.pack(SizeValue.width(size) / 2f, SizeValue.height(size) / 2f);
    }
}
