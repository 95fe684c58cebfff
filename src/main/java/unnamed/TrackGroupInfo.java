package unnamed;

/** A track group with each track's format support and whether it is selected. */
public final class TrackGroupInfo {
    public final TrackGroupKey trackGroup;
    public final boolean adaptiveSupported;
    public final int length;
    public final int[] trackSupport;
    public final boolean[] trackSelected;

    public TrackGroupInfo(TrackGroupKey trackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
        this.trackGroup = trackGroup;
        this.adaptiveSupported = adaptiveSupported;
        this.length = trackSupport.length;
        this.trackSupport = trackSupport;
        this.trackSelected = trackSelected;
    }
}
