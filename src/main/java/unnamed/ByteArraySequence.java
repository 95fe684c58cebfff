package unnamed;

// The byte-array sequence under the name VersionedKeyValue takes its key value by.
public final class ByteArraySequence extends BytesArray {
    public ByteArraySequence(byte[] bytes) {
        super(bytes);
    }
}
