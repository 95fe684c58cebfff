/*
 * Registers default instances and routes the generic dynamicMethod to dispatchMethod, casting the
 * other message to CompactMessage, which throws for any other non-null type.
 */
package unnamed;

// Message base whose classes answer requests in dispatchMethod.
public abstract class CompactMessage extends MessageBase {
    public static void registerDefaultInstance(Class<?> type, CompactMessage defaultInstance) {
        register(type, defaultInstance);
    }

    @Override
    public Object dynamicMethod(int type, MessageBase other) {
        return dispatchMethod(type, (CompactMessage) other);
    }

    public abstract Object dispatchMethod(int methodToInvoke, CompactMessage arg);
}
