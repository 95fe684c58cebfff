package unnamed;

/** Tracks that carry the same content in different formats. */
public final class TrackGroupKey {
    public final Format[] formats;

    public TrackGroupKey(Format... formats) {
        this.formats = formats;
    }
}
