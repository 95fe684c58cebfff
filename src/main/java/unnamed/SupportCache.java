package unnamed;

import java.util.HashMap;

/** Holds a cache picked by kind; kind 9 (direct playback answers by rate and mask) is a HashMap. */
public final class SupportCache {
    public final Object cache;

    public SupportCache(int kind) {
        this.cache = new HashMap<Long, Boolean>();
    }
}
