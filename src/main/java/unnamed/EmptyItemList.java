/*
 * Holds one shared, unmodifiable empty list for reuse wherever an empty list is needed.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class EmptyItemList {
    public static final List INSTANCE = Collections.emptyList();
}
