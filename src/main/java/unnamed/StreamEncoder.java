package unnamed;

// Encoder writing into a sink; the version constants stand for the two formats and have no sink.
public final class StreamEncoder implements OutputEncoder {
    public static final StreamEncoder VERSION_ONE = new StreamEncoder(null);
    public static final StreamEncoder VERSION_TWO = new StreamEncoder(null);
    public final StreamSink sink;

    public StreamEncoder(StreamSink sink) {
        this.sink = sink;
    }
}
