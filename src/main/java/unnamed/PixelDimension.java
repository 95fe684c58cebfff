/*
 * Holds a fixed whole number of pixels, set once when constructed.
 */
package unnamed;

public final class PixelDimension extends MathUtils {
    public final int pixels;

    public PixelDimension(int pixels) {
        this.pixels = pixels;
    }
}
