/*
 * Two helpers that each throw IllegalStateException with the given message; neither returns
 * normally.
 */
package unnamed;

public class Checks extends Objects2 {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
