/*
 * A single mutable slot, and getValue returns whatever was assigned last.
 */
package unnamed;

public final class MutableValue {
    public Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
