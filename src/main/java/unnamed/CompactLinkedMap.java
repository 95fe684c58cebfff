package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Set;

/** A map in insertion order whose entry set exposes the backing map. */
public final class CompactLinkedMap extends AbstractMap {
    private final LinkedHashMap map = new LinkedHashMap();

    public static CompactLinkedMap create() {
        return new CompactLinkedMap();
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Set entrySet() {
        return new MapEntrySet(map);
    }
}
