package unnamed;

/** Gives the memory cache key of a piece of data, or null. */
public interface CacheKeyer {
    String key(Object data, LoadOptions options);
}
