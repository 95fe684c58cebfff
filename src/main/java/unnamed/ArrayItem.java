package unnamed;

/** One slot of a GrowableArray. */
public final class ArrayItem {
}
