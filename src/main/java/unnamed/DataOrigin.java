package unnamed;

/** Where a loaded image came from. */
public enum DataOrigin {
    MEMORY_CACHE
}
