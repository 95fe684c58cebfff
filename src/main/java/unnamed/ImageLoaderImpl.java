package unnamed;

import java.util.List;

/** An image loader's memory cache (made on first use) and its keyers, as KeyValue(CacheKeyer, data class). */
public final class ImageLoaderImpl {
    public final SharedResource memoryCache;
    public final Registry registry;

    public ImageLoaderImpl(SharedResource memoryCache, List keyers) {
        this.memoryCache = memoryCache;
        this.registry = new Registry(keyers);
    }

    public static final class Registry {
        public final List keyers;

        Registry(List keyers) {
            this.keyers = keyers;
        }
    }
}
