/*
 * Static helpers that throw at once: IllegalArgumentException with the given message, or
 * IllegalStateException.
 */
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }
}
