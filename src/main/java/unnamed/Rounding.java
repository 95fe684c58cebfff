/*
 * Rounds a float to the nearest int via Math.round; 2.5f gives 3, and NaN gives 0.
 */
package unnamed;

public final class Rounding {
    public static int roundToInt(float value) {
        return Math.round(value);
    }
}
