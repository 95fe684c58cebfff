/*
 * Holds audio output settings copied from a SinkConfigBuilder; toBuilder copies them back into a
 * fresh builder, so a caller can change one setting and build a new config without touching this
 * one.
 */
package unnamed;

/** The output configuration a sink plays with. */
public final class SinkConfig {
    public final int encoding;
    public final int sampleRate;
    public final int channelMask;
    public final boolean tunneling;
    public final boolean offload;
    public final int bufferSize;
    public final int sessionId;
    public final int streamType;
    public final int bufferHint;
    public final boolean spatializationEnabled;
    public final boolean playbackParametersEnabled;

    /**
     * Copies each of the eleven builder fields, so later writes to the builder leave this config
     * unchanged.
     */
    public SinkConfig(SinkConfigBuilder b) {
        encoding = b.encoding;
        sampleRate = b.sampleRate;
        channelMask = b.channelMask;
        tunneling = b.tunneling;
        offload = b.offload;
        bufferSize = b.bufferSize;
        sessionId = b.sessionId;
        streamType = b.streamType;
        bufferHint = b.bufferHint;
        spatializationEnabled = b.spatializationEnabled;
        playbackParametersEnabled = b.playbackParametersEnabled;
    }

    /**
     * Every field must appear both here and in the constructor, or a round trip through the
     * builder drops it.
     */
    public SinkConfigBuilder toBuilder() {
        SinkConfigBuilder b = new SinkConfigBuilder();
        b.encoding = encoding;
        b.sampleRate = sampleRate;
        b.channelMask = channelMask;
        b.tunneling = tunneling;
        b.offload = offload;
        b.bufferSize = bufferSize;
        b.sessionId = sessionId;
        b.streamType = streamType;
        b.bufferHint = bufferHint;
        b.spatializationEnabled = spatializationEnabled;
        b.playbackParametersEnabled = playbackParametersEnabled;
        return b;
    }
}
