package unnamed;

/** An IEC 61937 carrier: the PCM rate and channel count the bursts travel in, and the burst mode. */
public final class Carrier {
    public final int sampleRate;
    public final int channels;
    public final Mode mode;

    public Carrier(int sampleRate, int channels, Mode mode) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.mode = mode;
    }
}
