/*
 * Keeps the caller's array of groups, not a copy, and reads it by index. indexOf finds a group
 * through equals and returns -1 when the group is absent.
 */
package unnamed;

import java.util.Arrays;

/** The track groups of a period. */
public final class TrackGroupList implements TrackGroups, TrackGroupCollection {
    public final TrackGroupKey[] groups;
    public final int length;

    public TrackGroupList(TrackGroupKey... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroupKey get(int index) {
        return groups[index];
    }

    public int indexOf(TrackGroupKey group) {
        return Arrays.asList(groups).indexOf(group);
    }
}
