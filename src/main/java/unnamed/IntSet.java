package unnamed;

/** An unmodifiable list: of TrackGroupInfo in a Timeline, of track indices in a TrackOverride. */
public class IntSet extends ImmutableItems {
    public IntSet(Object... items) {
        super(items);
    }
}
