/*
 * Reads the sequence by index, boxing each byte, and checks size on every call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Walks the bytes of a sequence in order.
public final class ByteSequenceIterator implements Iterator<Byte> {
    private final ByteSequence bytes;
    /**
     * Index of the next byte to return; it starts at 0 and only grows.
     */
    private int position;

    public ByteSequenceIterator(ByteSequence bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean hasNext() {
        return position < bytes.size();
    }

    @Override
    public Byte next() {
        // Reading past the end throws NoSuchElementException instead of reading an out-of-range
        // index.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return bytes.byteAt(position++);
    }
}
