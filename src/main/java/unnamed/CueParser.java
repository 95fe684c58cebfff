package unnamed;

/** Parses subtitle data into timed cues, given one by one to a consumer. */
public interface CueParser {
    void parse(byte[] data, int offset, int length, ParseOptions options, CueConsumer consumer);

    void reset();

    int getBufferedSize();

    default void parseCues(byte[] data, CueConsumer consumer) {
        parse(data, 0, data.length, ParseOptions.ALL, consumer);
    }
}
