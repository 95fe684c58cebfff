package unnamed;

import java.util.Map;

/** An unmodifiable map from each key to its list of values; size counts all values. */
public final class ListMultimap {
    public final Map map;
    public final int size;

    public ListMultimap(Map map, int size) {
        this.map = map;
        this.size = size;
    }
}
