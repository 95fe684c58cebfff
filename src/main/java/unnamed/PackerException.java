package unnamed;

/** Thrown when no IEC 61937 packer can be built for a carrier. */
public class PackerException extends Exception {
    public PackerException(Throwable cause) {
        super(cause);
    }
}
