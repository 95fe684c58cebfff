/*
 * Checks an index against a size and returns it, so it can be used inline.
 */
package unnamed;

public final class AssertUtils {
    private AssertUtils() {
    }

    /**
     * Accepts only 0 to size - 1; with size 3, both 3 and -1 throw.
     */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }
}
