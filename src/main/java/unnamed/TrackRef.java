package unnamed;

/** One track: a format of a group. */
public final class TrackRef {
    public final MediaTrackGroup group;
    public final int index;

    public TrackRef(MediaTrackGroup group, int index) {
        this.group = group;
        this.index = index;
    }
}
