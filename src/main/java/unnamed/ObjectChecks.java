/*
 * Adds nothing and exposes Objects2's null-tolerant equality under this class name.
 */
package unnamed;

public class ObjectChecks extends Objects2 {
}
