package unnamed;

import java.util.ArrayDeque;

/**
 * Holds the queue of pending entries that PendingStore reads, guarded by the queue itself.
 */
public final class RenderersFactory {
    public final ArrayDeque pending = new ArrayDeque();
}
