package unnamed;

/** The variant TaggedDelegate(19) picks on SDK 28 and up. */
public final class Api28Impl {
}
