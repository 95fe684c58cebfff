/*
 * An IecPacker that only passes its encoding and carrier to the superclass.
 */
package unnamed;

public final class TrueHdPacker extends IecPacker {
    public TrueHdPacker(Encoding encoding, Carrier carrier) {
        super(encoding, carrier);
    }
}
