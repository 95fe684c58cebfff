package unnamed;

/** Tracks chosen from one group; indexOf gives a track's place in the choice, -1 if not chosen. */
public interface TrackChoice extends TrackSelectionItem {
    TrackGroupKey getTrackGroup();

    int indexOf(int trackIndex);
}
