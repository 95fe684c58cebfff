package unnamed;

import java.util.Collection;

public final class IterableHelpers {
    public static int sizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection collection ? collection.size() : fallback;
    }
}
