package unnamed;

public final class CollectionHelpers {
    // Throws NoSuchElementException when empty.
    public static Object first(Iterable items) {
        return items.iterator().next();
    }
}
