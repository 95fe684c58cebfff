package unnamed;

/** The same unmodifiable list, read by its count (a CueBatch's cues are read under both names). */
public class FixedList extends ImmutableItems {
    public final int count;

    public FixedList(Object... items) {
        super(items);
        this.count = size;
    }
}
