/*
 * A lite message holding an int version, a byte-sequence key value and optional KeyParams, whose
 * presence is bit 0 of bitField0_. Static setters write the fields directly. parseFrom and
 * newBuilder work through the registered DEFAULT_INSTANCE, and dispatch answers the base class's
 * requests by index.
 */
package unnamed;

public final class VersionedKeyValue extends LiteMessage {
    private static final VersionedKeyValue DEFAULT_INSTANCE = new VersionedKeyValue();
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile MessageParser PARSER;
    public static final int PARAMS_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int bitField0_;
    private KeyParams params_;
    private int version_;
    private ByteSequence keyValue_;

    static {
        LiteMessage.registerDefault(VersionedKeyValue.class, DEFAULT_INSTANCE);
    }

    public VersionedKeyValue() {
        // keyValue_ starts as ByteSequence.EMPTY rather than null, so getKeyValue on a new message
        // returns that.
        this.keyValue_ = ByteSequence.EMPTY;
    }

    public static void setParams(VersionedKeyValue message, KeyParams params) {
        // Only message is null-checked. A null params still sets the presence bit, and getParams
        // then returns the default instance.
        message.getClass();
        message.params_ = params;
        message.bitField0_ |= 1;
    }

    // DefaultMessageParser sets the version through this while parsing.
    static void setVersion(VersionedKeyValue message, int version) {
        message.version_ = version;
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(ByteSequence bytes, ExtensionLookup registry) throws InvalidMessageException {
        return (VersionedKeyValue) LiteMessage.parseMessage(DEFAULT_INSTANCE, bytes, registry);
    }

    public static MessageParser getParserInstance() {
        return DEFAULT_INSTANCE.getParser();
    }

    public static void setKeyValue(VersionedKeyValue message, ByteArraySequence keyValue) {
        // Unlike setParams, this sets no bit in bitField0_.
        message.getClass();
        message.keyValue_ = keyValue;
    }

    @Override
    public final Object dispatch(int i) {
        // After ordinalOf, index 0 gives byte 1, 2 the schema with field names in storage order, 3
        // a new message, 4 a builder, 5 the default and 6 the parser. Index 1 and any other value
        // reach throw null.
        int methodIndex = LongHashUtils.ordinalOf(i);
        if (methodIndex != 0) {
            if (methodIndex == 2) {
                return new MessageSchemaInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"bitField0_", "version_", "keyValue_", "params_"}
                );
            }
            if (methodIndex == 3) {
                return new VersionedKeyValue();
            }
            if (methodIndex == 4) {
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            }
            if (methodIndex == 5) {
                return DEFAULT_INSTANCE;
            }
            if (methodIndex != 6) {
                throw null;
            }
            // The parser is created lazily with double-checked locking. PARSER is volatile and is
            // checked again under the class lock, so concurrent first calls share one parser.
            MessageParser parser = PARSER;
            if (parser == null) {
                synchronized (VersionedKeyValue.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultMessageParser();
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        return (byte) 1;
    }

    public final ByteSequence getKeyValue() {
        return this.keyValue_;
    }

    public final KeyParams getParams() {
        KeyParams params = this.params_;
        // A null params_ is reported as KeyParams' default instance.
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }
}
