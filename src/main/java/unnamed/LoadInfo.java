package unnamed;

/** How a load went. */
public final class LoadInfo {
}
