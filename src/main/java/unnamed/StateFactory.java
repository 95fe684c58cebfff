/*
 * Makes a new MutableValue holding the given value on each call.
 */
package unnamed;

public final class StateFactory {
    public static MutableValue create(Object value) {
        return new MutableValue(value);
    }
}
