/*
 * Implements Holder with a SetJVM and a separate HashSet, both of which start empty.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class Owner implements Holder {
    public final SetJVM set = new SetJVM();
    public final Set<Object> items = new HashSet<>();
}
