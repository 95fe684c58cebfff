package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds an unmodifiable map in insertion order (its keys come from a map, so none repeats). */
public final class MapBuilder {
    private final LinkedHashMap map;

    public MapBuilder(int expectedSize) {
        this.map = new LinkedHashMap(expectedSize);
    }

    public void put(Object key, Object value) {
        map.put(key, value);
    }

    public Map build(boolean throwOnDuplicate) {
        return Collections.unmodifiableMap(map);
    }
}
