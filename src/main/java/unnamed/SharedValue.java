package unnamed;

/** A value shared by reference. */
public final class SharedValue {
    public Object value;

    public SharedValue(Object value) {
        this.value = value;
    }
}
