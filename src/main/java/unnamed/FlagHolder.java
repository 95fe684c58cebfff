package unnamed;

/** Holds a value made once, on first use, by its factory. */
public final class FlagHolder {
    public final IndexedFactory factory;
    private Object value;

    public FlagHolder(IndexedFactory factory) {
        this.factory = factory;
    }

    public synchronized Object getValue() {
        if (value == null) {
            value = factory.create();
        }
        return value;
    }
}
