package unnamed;

/** A sink that configures audio output for a requested format and hands packed data on. */
public interface AudioSink {
    SinkConfig createSink(FormatRequest request) throws SinkException;

    void addListener(SinkListener listener);

    FormatSupport getFormatSupport(FormatRequest request);

    PackedSink wrapWithPacker(SinkConfig config);

    void release();
}
