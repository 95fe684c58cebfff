package unnamed;

/** Holds clamp; also the base type of a size dimension such as PixelDimension. */
public class MathUtils {
    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }
}
