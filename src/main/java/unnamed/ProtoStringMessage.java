/*
 * A message type with a key and a value string, both defaulting to "". A bit field records which
 * fields have been set. The default instance is registered with MessageBase at class load, and
 * builders start from it. dynamicMethod dispatches on type - 1 in the same way as the field-less
 * message type.
 */
package unnamed;

public final class ProtoStringMessage extends MessageBase {
    /**
     * Bit 1 marks that key has been set.
     */
    private int bitField;
    private String key = "";
    private String value = "";
    private static final ProtoStringMessage DEFAULT_INSTANCE = new ProtoStringMessage();

    static {
        MessageBase.register(ProtoStringMessage.class, DEFAULT_INSTANCE);
    }

    public static ProtoStringMessageBuilder newBuilder() {
        // The cast relies on createBuilder returning the builder that dynamicMethod creates for
        // type 5.
        return (ProtoStringMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int type, MessageBase other) {
        switch (type - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // This holds three entries, against one in the field-less message type.
                Object[] objects = new Object[]{"", "", ""};
                ProtoStringMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3:
                return new ProtoStringMessage();
            case 4:
                return new ProtoStringMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final void setKey(String value) {
        // This throws NullPointerException on null before any state changes, so bitField and key
        // stay consistent.
        value.getClass();
        this.bitField |= 1;
        this.key = value;
    }
}
