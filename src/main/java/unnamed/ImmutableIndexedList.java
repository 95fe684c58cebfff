/*
 * A read-only list view over a shared array. Its elements sit every second slot, starting at
 * offset.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableIndexedList extends ImmutableListBase {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int size;

    public ImmutableIndexedList(Object[] elements, int offset, int size) {
        this.elements = elements;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        Object o;

        // The index is checked against size, not against the array length.
        AssertUtils.checkIndex(index, this.size);

        int idx = this.offset;

        // Entries are interleaved in pairs, so this list reads every second slot from its offset.
        int forIndex = index * 2;
        // With offset 1 and index 3, this reads elements[7].
        o = this.elements[forIndex + idx];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(o);

        return o;
    }

    @Override
    public final boolean isPartialView() {
        // This is true because the list reads only part of a backing array it does not own.
        return true;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
