package unnamed;

/** A playback failure that says where it came from: type 0 the source, 1 a renderer (with its format). */
public class DetailedPlaybackException extends MediaPlaybackException {
    public final int type;
    public final MediaFormat rendererFormat;

    public DetailedPlaybackException(String message, Throwable cause, int errorCode, int type, MediaFormat rendererFormat) {
        super(message, cause, errorCode);
        this.type = type;
        this.rendererFormat = rendererFormat;
    }
}
