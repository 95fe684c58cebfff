package unnamed;

import java.util.Iterator;

// The items of the source Iterable, then those of the Iterable the function returns once the source ends.
public final class ChainedIterator implements Iterator {
    private final RangeIterable sequence;
    private Iterator items;
    private boolean chained;

    public ChainedIterator(RangeIterable sequence) {
        this.sequence = sequence;
        this.items = ((Iterable) sequence.source).iterator();
    }

    @Override
    public boolean hasNext() {
        if (!chained && !items.hasNext()) {
            chained = true;
            items = ((Iterable) sequence.range.invoke()).iterator();
        }
        return items.hasNext();
    }

    @Override
    public Object next() {
        hasNext();
        return items.next();
    }
}
