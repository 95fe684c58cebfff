package unnamed;

/** The track groups a DelegateSelector selection was made from. */
public final class MappedInfo {
    public final TrackGroupList trackGroups;

    public MappedInfo(TrackGroupList trackGroups) {
        this.trackGroups = trackGroups;
    }
}
