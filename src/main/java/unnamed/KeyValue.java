package unnamed;

/** A pair: a map entry for MapFactory.mapOf, or any two values kept together. */
public final class KeyValue {
    public final Object first;
    public final Object second;

    public KeyValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
