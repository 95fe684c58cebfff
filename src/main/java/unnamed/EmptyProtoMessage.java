/*
 * A compact message with no exposed accessors. dispatchMethod answers a fixed set of request
 * codes, and the static block registers the shared default instance.
 */
package unnamed;

public final class EmptyProtoMessage extends CompactMessage {
    private static final EmptyProtoMessage DEFAULT_INSTANCE = new EmptyProtoMessage();
    private int bitField0_;
    private int value_;
    private int otherValue_;

    static {
        CompactMessage.registerDefaultInstance(
                EmptyProtoMessage.class,
                DEFAULT_INSTANCE
        );
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, CompactMessage arg) {
        // Codes are shifted down by one. Code 1 gives byte 1, 3 gives schema info, 4 a new
        // instance, 5 a builder and 6 the default instance. Code 2 and every other code reach
        // throw null, which raises NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new CompactSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ""}
                );
            case 3:
                return new EmptyProtoMessage();
            case 4:
                return new CompactBuilder(
                        DEFAULT_INSTANCE
                );
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
