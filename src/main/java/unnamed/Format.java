package unnamed;

/** A media format: MIME type, sample rate (-1 if unknown) and channel count. */
public final class Format {
    public final String mimeType;
    public final int sampleRate;
    public final int channelCount;

    public Format(String mimeType, int sampleRate, int channelCount) {
        this.mimeType = mimeType;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
