/*
 * Marker interface with no methods; TrackGroupList implements it.
 */
package unnamed;

public interface TrackGroupCollection {
}
