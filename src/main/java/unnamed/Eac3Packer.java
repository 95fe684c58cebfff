package unnamed;

/** E-AC-3 packer; gathers frames in buffer, state tracks the gathering. */
public final class Eac3Packer extends IecPacker {
    public int state;

    public Eac3Packer(Encoding encoding, Carrier carrier) {
        super(encoding, carrier);
    }
}
