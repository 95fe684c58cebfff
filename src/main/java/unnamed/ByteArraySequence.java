package unnamed;

// A BytesArray, as the type of VersionedKeyValue's key value.
public final class ByteArraySequence extends BytesArray {
    public ByteArraySequence(byte[] bytes) {
        super(bytes);
    }
}
