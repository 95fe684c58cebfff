package unnamed;

/** The target TaggedDelegate(6) makes. */
public final class GrowableArray {
    public GrowableArray(ArrayItem[] items) {
    }
}
