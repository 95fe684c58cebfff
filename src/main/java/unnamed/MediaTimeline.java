/*
 * Declares a marker interface that has no methods.
 */
package unnamed;

public interface MediaTimeline {
}
