/*
 * Throws an IllegalStateException naming a lateinit property that was read before it was set.
 */
package unnamed;

public class RuntimeChecks extends Objects2 {
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
