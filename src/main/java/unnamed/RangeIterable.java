/*
 * Iterable sequence that holds a source object and a function, with the kind of iterator chosen by
 * an integer code.
 */
package unnamed;

import java.util.Iterator;

public final class RangeIterable implements ItemSequence {
    public final Object source;
    public final Function range;
    public final int kind;

    public RangeIterable(Object obj, Function function, int i) {
        this.kind = i;
        this.source = obj;
        this.range = function;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        // Kind 2 uses a chained iterator. Kinds 0, 1 and any other value pick different
        // SequenceIterator constructors, told apart only by argument type.
        switch (i) {
            case 0:
                return new SequenceIterator(this);
            case 1:
                return new SequenceIterator(this, (byte) 0);
            case 2:
                return new ChainedIterator(this);
            default:
                return new SequenceIterator(this, '\0');
        }
    }
}
