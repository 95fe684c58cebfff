package unnamed;

import java.util.HashMap;

/** Holds a cache picked by kind; kind 9 holds direct playback answers by rate and mask. */
public final class SupportCache {
    public final HashMap<Long, Boolean> cache = new HashMap<>();

    public SupportCache(int kind) {
    }
}
