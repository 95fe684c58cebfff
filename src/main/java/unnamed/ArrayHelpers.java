/*
 * Copies array[from, to) with Arrays.copyOfRange; a to past the length pads the copy with nulls.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayHelpers {
    public static Object[] copyOfRange(Object[] array, int from, int to) {
        return Arrays.copyOfRange(array, from, to);
    }
}
