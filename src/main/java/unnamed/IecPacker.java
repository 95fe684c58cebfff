package unnamed;

/** Packs frames of one encoding into IEC 61937 bursts for a carrier. */
public abstract class IecPacker {
    public final Encoding encoding;
    public final Carrier carrier;
    public byte[] buffer;

    protected IecPacker(Encoding encoding, Carrier carrier) {
        this.encoding = encoding;
        this.carrier = carrier;
    }
}
