package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds an unmodifiable map in insertion order; build(true) rejects a key put twice. */
public final class MapBuilder {
    private final LinkedHashMap map;
    private boolean duplicate;

    public MapBuilder(int expectedSize) {
        this.map = new LinkedHashMap(expectedSize);
    }

    public void put(Object key, Object value) {
        duplicate |= map.put(key, value) != null;
    }

    public Map build(boolean throwOnDuplicate) {
        if (throwOnDuplicate && duplicate) {
            throw new IllegalArgumentException("Multiple entries with same key");
        }
        return Collections.unmodifiableMap(map);
    }
}
