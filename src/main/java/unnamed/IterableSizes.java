package unnamed;

// CollectionUtils under the name PlayerListener calls it by.
public final class IterableSizes extends CollectionUtils {
}
