package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Images by key held through weak references; cleared ones are pruned now and then. */
public final class WeakCache {
    public final LinkedHashMap<CacheKey, ArrayList<WeakEntry>> entries = new LinkedHashMap<>();
    public int operations;

    public void cleanUpIfNeeded() {
        operations = 0;
        entries.values().removeIf(list -> {
            list.removeIf(entry -> entry.bitmapRef.get() == null);
            return list.isEmpty();
        });
    }
}
