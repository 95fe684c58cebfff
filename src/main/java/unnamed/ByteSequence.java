package unnamed;

// An immutable sequence of bytes; equal sequences hash alike.
public abstract class ByteSequence implements Iterable<Byte> {
    public static final ByteSequence EMPTY = new BytesArray(new byte[0]);
    // Cached hash code, 0 until computed.
    protected int hash;

    public abstract byte byteAt(int index);

    public abstract int size();

    // Copies the first count bytes into target.
    public abstract void copyTo(int count, byte[] target);

    @Override
    public int hashCode() {
        int h = hash;
        if (h == 0) {
            h = size();
            for (int i = 0; i < size(); i++) {
                h = h * 31 + byteAt(i);
            }
            hash = h == 0 ? 1 : h;
        }
        return hash;
    }
}
