/*
 * Marker interface extending TrackGroupsBase; TrackGroupList implements it.
 */
package unnamed;

public interface TrackGroups extends TrackGroupsBase {
}
