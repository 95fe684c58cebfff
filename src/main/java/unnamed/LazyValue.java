/*
 * Calls the supplier once, on the first getValue, then drops the supplier and returns the stored
 * result. A null result is kept as well, because the check is on the supplier and not on the
 * value.
 */
package unnamed;

import java.util.function.Supplier;

public final class LazyValue implements SharedResource {
    private Supplier<?> factory;
    private Object value;

    public LazyValue(Supplier<?> factory) {
        this.factory = factory;
    }

    @Override
    public Object getValue() {
        if (factory != null) {
            value = factory.get();
            factory = null;
        }
        return value;
    }
}
