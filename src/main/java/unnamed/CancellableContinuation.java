/*
 * Can be cancelled with a cause and reports whether that cancel took effect.
 */
package unnamed;

public interface CancellableContinuation {
    boolean cancel(Throwable cause);
}
