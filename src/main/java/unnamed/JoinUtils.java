/*
 * Reads a list element, giving null for an index outside the list's bounds.
 */
package unnamed;

import java.util.List;

public final class JoinUtils {
    public static Object getOrNull(List list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
