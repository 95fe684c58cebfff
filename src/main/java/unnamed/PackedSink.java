package unnamed;

/** A sink that audio data is written to. */
public interface PackedSink {
}
