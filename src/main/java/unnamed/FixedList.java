package unnamed;

/** An unmodifiable list whose size is also kept as count. */
public class FixedList extends ImmutableItems {
    public final int count;

    public FixedList(Object... items) {
        super(items);
        this.count = size;
    }
}
