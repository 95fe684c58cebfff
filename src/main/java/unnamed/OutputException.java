/*
 * A checked exception that carries a message and an underlying cause.
 */
package unnamed;

public final class OutputException extends Exception {
    public OutputException(String message, Throwable cause) {
        super(message, cause);
    }
}
