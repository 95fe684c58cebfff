/*
 * A function that takes one argument and returns a result, both untyped objects.
 */
package unnamed;

public interface Function1 {
    Object invoke(Object value);
}
