package unnamed;

/** The item type of the array TaggedDelegate(6) hands to GrowableArray. */
public final class ArrayItem {
}
