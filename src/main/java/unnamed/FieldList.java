package unnamed;

import java.util.AbstractList;

// Immutable list of a repeated field's values.
public final class FieldList extends AbstractList<Object> {
    private final Object[] items;

    public FieldList(Object... items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
