/*
 * Picks one fixed track of a group: indexOf maps that track to 0 and any other track index to -1.
 */
package unnamed;

public final class FixedTrackChoice implements TrackChoice {
    public final TrackGroupKey group;
    public final int track;

    public FixedTrackChoice(TrackGroupKey group, int track) {
        this.group = group;
        this.track = track;
    }

    @Override
    public TrackGroupKey getTrackGroup() {
        return group;
    }

    @Override
    public int indexOf(int trackIndex) {
        return trackIndex == track ? 0 : -1;
    }
}
