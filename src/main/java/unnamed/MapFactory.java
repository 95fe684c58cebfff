package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFactory {
    // A map in entry order; a later entry with the same key replaces an earlier one.
    public static Map mapOf(KeyValue... entries) {
        Map map = new LinkedHashMap<>(entries.length * 2);
        for (KeyValue entry : entries) {
            map.put(entry.first, entry.second);
        }
        return map;
    }
}
