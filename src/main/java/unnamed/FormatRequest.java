package unnamed;

/** A request to play a format: the audio session, stream type, buffer hint and whether PCM is forced. */
public final class FormatRequest {
    public final Format format;
    public final int sessionId;
    public final int streamType;
    public final int bufferHint;
    public final boolean forcePcm;

    public FormatRequest(Format format, int sessionId, int streamType, int bufferHint, boolean forcePcm) {
        this.format = format;
        this.sessionId = sessionId;
        this.streamType = streamType;
        this.bufferHint = bufferHint;
        this.forcePcm = forcePcm;
    }
}
