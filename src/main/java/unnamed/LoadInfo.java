package unnamed;

/** How a load went (its source and timing). */
public final class LoadInfo {
}
