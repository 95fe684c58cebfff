/*
 * A marker interface with no methods, so implementers need define nothing.
 */
package unnamed;

public interface PlayerRenderer {
}
