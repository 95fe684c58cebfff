package unnamed;

import java.util.Collection;

public class CollectionUtils {
    // A collection's size, otherwise the given default; used as a list capacity.
    public static int sizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
