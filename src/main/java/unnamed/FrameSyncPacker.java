package unnamed;

/** Packer for frames found by their sync word: syncType 0 for AC-3, 1 for DTS. */
public final class FrameSyncPacker extends IecPacker {
    public FrameSyncPacker(Encoding encoding, Carrier carrier, int syncType) {
        super(encoding, carrier);
    }
}
