package unnamed;

/** An array of items that starts with the given backing array. */
public final class GrowableArray {
    public ArrayItem[] items;

    public GrowableArray(ArrayItem[] items) {
        this.items = items;
    }
}
