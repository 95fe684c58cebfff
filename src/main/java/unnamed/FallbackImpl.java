package unnamed;

/** The variant TaggedDelegate(19) picks below SDK 28. */
public final class FallbackImpl {
    public final int kind;

    public FallbackImpl(int kind) {
        this.kind = kind;
    }
}
