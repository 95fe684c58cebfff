package unnamed;

// An opened output, written through its encoder's sink.
public final class EncodedOutput {
    public final StreamEncoder encoder;

    public EncodedOutput(StreamEncoder encoder) {
        this.encoder = encoder;
    }
}
