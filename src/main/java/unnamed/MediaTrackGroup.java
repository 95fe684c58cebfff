package unnamed;

/** Tracks of one type (1 audio, 2 video, 3 text) that carry the same content in other formats. */
public final class MediaTrackGroup {
    public final int type;
    public final MediaFormat[] formats;

    public MediaTrackGroup(int type, MediaFormat... formats) {
        this.type = type;
        this.formats = formats;
    }
}
