/*
 * Routes every request to invokeMethod: dynamicMethod goes through dispatch, which passes the code
 * on with a null argument. By default invokeMethod throws UnsupportedOperationException. getParser
 * asks for the PARSER request and casts the answer, and parseMessage parses bytes with that
 * parser.
 */
package unnamed;

// Message base whose classes answer requests in dispatch or in invokeMethod.
public abstract class LiteMessage extends MessageBase {
    public static void registerDefault(Class<?> type, LiteMessage defaultInstance) {
        register(type, defaultInstance);
    }

    static LiteMessage parseMessage(LiteMessage defaultInstance, ByteSequence bytes, ExtensionLookup registry)
            throws InvalidMessageException {
        return defaultInstance.getParser().parseFrom(bytes, registry);
    }

    @Override
    public Object dynamicMethod(int type, MessageBase other) {
        // The other message is ignored; only the code selects the answer.
        return dispatch(type);
    }

    public Object dispatch(int code) {
        return invokeMethod(code, null);
    }

    public Object invokeMethod(int code, LiteMessage argument) {
        throw new UnsupportedOperationException("request " + code);
    }

    public MessageParser getParser() {
        return (MessageParser) dispatch(PARSER);
    }
}
