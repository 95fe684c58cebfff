package unnamed;

/** A sink over one host audio track, configured by its SinkConfig. */
public final class TrackSink implements PackedSink {
    public final SinkConfig config;

    public TrackSink(SinkConfig config) {
        this.config = config;
    }
}
