package unnamed;

public final class SharedUtils {
    // A mutable state holder that starts at value.
    public static SharedValue stateOf(Object value) {
        return new SharedValue(value);
    }

    // How much a srcWidth x srcHeight image is scaled to fill or fit dstWidth x dstHeight.
    public static double sizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scale) {
        final double widthPercent = (double) dstWidth / srcWidth;
        final double heightPercent = (double) dstHeight / srcHeight;
        return scale == ScaleMode.FILL ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
    }
}
