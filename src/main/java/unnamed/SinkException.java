/*
 * A checked exception built from a message alone; callers must catch or declare it.
 */
package unnamed;

public class SinkException extends Exception {
    public SinkException(String message) {
        super(message);
    }
}
