/*
 * IecPacker subclass that only passes encoding and carrier up to its parent.
 */
package unnamed;

public final class DtsHdPacker extends IecPacker {
    public DtsHdPacker(Encoding encoding, Carrier carrier) {
        super(encoding, carrier);
    }
}
