package unnamed;

/** A selection of tracks handed to a period. */
public interface TrackSelectionItem {
}
