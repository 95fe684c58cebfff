/*
 * Immutable pairing of a track group, a track index within it and the listener for that track.
 */
package unnamed;

public final class TrackHolder {
    public final TrackGroupSource group;
    public final int trackIndex;
    public final TrackListener listener;

    public TrackHolder(TrackGroupSource group, int trackIndex, TrackListener listener) {
        this.group = group;
        this.trackIndex = trackIndex;
        this.listener = listener;
    }
}
