package unnamed;

// The same as CollectionUtils.
public final class IterableSizes extends CollectionUtils {
}
