/*
 * Gathers items in a presized ArrayList. build copies them into a new FixedList, which later adds
 * don't change.
 */
package unnamed;

import java.util.ArrayList;

public final class ListBuilder implements CollectionBuilder {
    private final ArrayList items;

    public ListBuilder(int expectedSize) {
        this.items = new ArrayList(expectedSize);
    }

    @Override
    public void add(Object item) {
        items.add(item);
    }

    public FixedList build() {
        return new FixedList(items.toArray());
    }
}
