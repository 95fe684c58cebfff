/*
 * Argument guards: checkEntryNotNull rejects a map entry with a null key or value, and
 * checkNonnegative rejects a negative named value.
 */
package unnamed;

public final class CollectChecks {
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null entry: " + key + "=" + value);
        }
    }

    public static void checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
