package unnamed;

import java.util.AbstractList;

/**
 * Read-only list; a partial view reads a slice of a larger backing array.
 */
public abstract class ImmutableListBase extends AbstractList {
    public abstract boolean isPartialView();
}
