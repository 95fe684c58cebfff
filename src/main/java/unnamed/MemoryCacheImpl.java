package unnamed;

import java.util.Map;

/** Recently used images held strongly, up to maxEntries, and others held weakly. */
public final class MemoryCacheImpl {
    public final Map<CacheKey, CachedImage> strongCache;
    public final WeakCache weakCache = new WeakCache();

    public MemoryCacheImpl(int maxEntries) {
        this.strongCache = (Map) new LruMap(16, 0.75F, true, maxEntries);
    }
}
