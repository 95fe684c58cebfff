package unnamed;

import java.util.Set;

public final class SetOps {
    // Removes scope from key's scopes, and key once none are left.
    public static void unlink(SetJVM sets, Object key, Object scope) {
        Set<Object> scopes = sets.get(key);
        if (scopes != null && scopes.remove(scope) && scopes.isEmpty()) {
            sets.remove(key);
        }
    }

    public static void addTo(Set<Object> items, Object item) {
        items.add(item);
    }
}
