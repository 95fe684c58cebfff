package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterates a RangeIterable; the constructor picks how its source and function give the items.
public final class SequenceIterator implements Iterator {
    private final RangeIterable sequence;
    private final boolean whileTrue;
    private Iterator items;
    private Object next;
    private int state; // 0: next not computed, 1: next ready, 2: ended

    // The source, then each value the function returns, up to the first null.
    public SequenceIterator(RangeIterable sequence) {
        this.sequence = sequence;
        this.whileTrue = false;
        this.next = sequence.source;
        this.state = next == null ? 2 : 1;
    }

    // The items of the source Iterable while the function returns TRUE.
    public SequenceIterator(RangeIterable sequence, byte tag) {
        this.sequence = sequence;
        this.whileTrue = true;
        this.items = ((Iterable) sequence.source).iterator();
    }

    // The items of the source Iterable or, when it has none, those of the Iterable the function returns.
    public SequenceIterator(RangeIterable sequence, char tag) {
        this.sequence = sequence;
        this.whileTrue = false;
        Iterator source = ((Iterable) sequence.source).iterator();
        this.items = source.hasNext() ? source : ((Iterable) sequence.range.invoke()).iterator();
    }

    @Override
    public boolean hasNext() {
        if (state == 0) {
            if (items == null) {
                next = sequence.range.invoke();
                state = next == null ? 2 : 1;
            } else if (items.hasNext() && (!whileTrue || Boolean.TRUE.equals(sequence.range.invoke()))) {
                next = items.next();
                state = 1;
            } else {
                state = 2;
            }
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 0;
        return next;
    }
}
