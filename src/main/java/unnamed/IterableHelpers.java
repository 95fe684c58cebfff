package unnamed;

// CollectionUtils under the name ResolvingProvider calls it by.
public final class IterableHelpers extends CollectionUtils {
}
