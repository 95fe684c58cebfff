package unnamed;

/** Whether a cache may be read. */
public enum CachePolicy {
    ENABLED(true), DISABLED(false);

    public final boolean readEnabled;

    CachePolicy(boolean readEnabled) {
        this.readEnabled = readEnabled;
    }
}
