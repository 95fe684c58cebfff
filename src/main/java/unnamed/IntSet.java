package unnamed;

/** An unmodifiable list: of TrackGroupInfo in a Timeline, of track indices in a TrackOverride. */
public class IntSet extends ImmutableItems {
    // the shared empty list
    public static final SharedValue SHARED = new SharedValue(new IntSet());

    public IntSet(Object... items) {
        super(items);
    }
}
