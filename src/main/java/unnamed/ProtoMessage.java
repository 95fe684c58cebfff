/*
 * A message type with no fields of its own, registered at class load as the default instance of
 * MessageBase. dynamicMethod answers requests for a flag byte, message info, a new instance, a
 * builder, or the shared default instance.
 */
package unnamed;

public final class ProtoMessage extends MessageBase {
    private FieldList fields = FieldUtils.EMPTY_FIELDS;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    static {
        MessageBase.register(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int type, MessageBase other) {
        // The switch is on type - 1, so type 1 returns the byte 1 and types 3 to 6 select the
        // remaining cases.
        switch (type - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{""};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                // The info is built over the shared default instance and not over this object.
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3:
                return new ProtoMessage();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
