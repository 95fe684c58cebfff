/*
 * Equal to another TrackOverride, and never to null or another type, when both its group and its
 * index set are equal. hashCode is 31 times the group's hash plus the set's, so equal overrides
 * hash alike.
 */
package unnamed;

/** Tracks of a group the user asked for, overriding the selector's choice. */
public final class TrackOverride {
    public final TrackGroupKey trackGroup;
    public final IntSet trackIndices;

    public TrackOverride(TrackGroupKey trackGroup, IntSet trackIndices) {
        this.trackGroup = trackGroup;
        this.trackIndices = trackIndices;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TrackOverride)) {
            return false;
        }
        TrackOverride other = (TrackOverride) o;
        return trackGroup.equals(other.trackGroup) && trackIndices.equals(other.trackIndices);
    }

    @Override
    public int hashCode() {
        return 31 * trackGroup.hashCode() + trackIndices.hashCode();
    }
}
