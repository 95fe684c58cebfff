package unnamed;

/** How a compressed format is carried: its encoding, the engine's format number, its rate, carrier and buffer size. */
public final class CarrierConfig {
    public final Encoding encoding;
    public final int outputEncoding;
    public final int sampleRate;
    public final Carrier carrier;
    public final int channelMask;
    public final int bufferSize;

    public CarrierConfig(Encoding encoding, int outputEncoding, int sampleRate, Carrier carrier, int channelMask, int bufferSize) {
        this.encoding = encoding;
        this.outputEncoding = outputEncoding;
        this.sampleRate = sampleRate;
        this.carrier = carrier;
        this.channelMask = channelMask;
        this.bufferSize = bufferSize;
    }
}
