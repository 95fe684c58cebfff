package unnamed;

/** The target TaggedDelegate(28) makes. */
public final class BoundedBuffer {
    public BoundedBuffer(int capacity) {
    }
}
