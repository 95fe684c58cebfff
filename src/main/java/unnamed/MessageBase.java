package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Base of the messages: one dispatch method answers each request by its code (the request's ordinal + 1).
public abstract class MessageBase {
    public static final int NEW_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int PARSER = 7;
    private static final Map<Class<?>, MessageBase> DEFAULTS = new ConcurrentHashMap<>();

    public static void register(Class<?> type, MessageBase defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    // The default instance registered for type; loading the class registers it.
    public static MessageBase getDefault(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return DEFAULTS.get(type);
    }

    public abstract Object dynamicMethod(int type, MessageBase other);

    public BuilderBase createBuilder() {
        return (BuilderBase) dynamicMethod(NEW_BUILDER, null);
    }
}
