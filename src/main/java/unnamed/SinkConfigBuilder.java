/*
 * A mutable holder of the eleven SinkConfig settings; each starts at zero or false until it is
 * set.
 */
package unnamed;

public final class SinkConfigBuilder {
    public int encoding;
    public int sampleRate;
    public int channelMask;
    public boolean tunneling;
    public boolean offload;
    public int bufferSize;
    public int sessionId;
    public int streamType;
    public int bufferHint;
    public boolean spatializationEnabled;
    public boolean playbackParametersEnabled;
}
