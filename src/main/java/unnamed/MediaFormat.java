/*
 * Holds one track's label, sample MIME type and codecs in immutable strings.
 */
package unnamed;

/** The format of one track. */
public final class MediaFormat {
    /**
     * May be null, and NativeVideoPlayerView then shows a numbered label instead.
     */
    public final String label;
    public final String sampleMimeType;
    public final String codecs;

    public MediaFormat(String label, String sampleMimeType, String codecs) {
        this.label = label;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
    }
}
