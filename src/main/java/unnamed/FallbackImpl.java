package unnamed;

/** The variant TaggedDelegate(19) picks below SDK 28. */
public final class FallbackImpl {
    public FallbackImpl(int kind) {
    }
}
