package unnamed;

/** What a load carried. */
public final class LoadData {
}
