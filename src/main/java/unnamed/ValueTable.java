package unnamed;

import java.util.Arrays;

// Open-addressed table of object keys to int values. metadata holds a control byte per slot, eight
// to a word (below 0x80 full, 0x80 empty, 0xFE deleted), plus one word past the last slot.
public final class ValueTable {
    public final long[] metadata;
    public final Object[] keys;
    public final int[] values;

    // capacity is one less than a multiple of 8.
    public ValueTable(int capacity) {
        metadata = new long[(capacity + 15) >> 3];
        Arrays.fill(metadata, 0x8080808080808080L);
        keys = new Object[capacity];
        values = new int[capacity];
    }

    public void remove(int index) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = metadata[index >> 3] & ~(0xFFL << shift) | 0xFEL << shift;
        keys[index] = null;
    }
}
