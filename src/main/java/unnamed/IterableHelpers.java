package unnamed;

// The same as CollectionUtils.
public final class IterableHelpers extends CollectionUtils {
}
