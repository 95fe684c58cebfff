package unnamed;

import java.util.AbstractList;

/** An unmodifiable list over an array, its size also read as a field. */
public class ImmutableItems extends AbstractList<Object> {
    public final Object[] items;
    public final int size;

    public ImmutableItems(Object... items) {
        this.items = items;
        this.size = items.length;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
