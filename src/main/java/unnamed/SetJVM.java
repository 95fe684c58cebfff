package unnamed;

import java.util.HashMap;
import java.util.Set;

// Each key with the set of scopes linked to it.
public final class SetJVM extends HashMap<Object, Set<Object>> {
    public boolean contains(Object key) {
        return containsKey(key);
    }
}
