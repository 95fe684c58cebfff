/*
 * Empty base interface that TrackGroups extends.
 */
package unnamed;

public interface TrackGroupsBase {
}
