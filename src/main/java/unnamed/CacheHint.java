package unnamed;

/** Whether the placeholder came from the memory cache. */
public final class CacheHint {
    public final boolean cached;

    public CacheHint(boolean cached) {
        this.cached = cached;
    }
}
