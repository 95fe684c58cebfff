package unnamed;

/** What a load carried (its media data). */
public final class LoadData {
}
