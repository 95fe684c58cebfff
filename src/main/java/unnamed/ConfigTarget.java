/*
 * Marker interface with no members; implementing it adds no required behavior.
 */
package unnamed;

public interface ConfigTarget {
}
