package unnamed;

/** A buffer of at most capacity items. */
public final class BoundedBuffer {
    public final Object[] items;

    public BoundedBuffer(int capacity) {
        this.items = new Object[capacity];
    }
}
