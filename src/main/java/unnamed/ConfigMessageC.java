/*
 * Lite message with three int fields, one checked by the entry verifier in its layout.
 * invokeMethod switches on an operation number to return the initialized marker, the layout, a new
 * instance, an entry builder or the shared default. The static initializer creates and registers
 * that default.
 */
package unnamed;

public final class ConfigMessageC extends LiteMessage {
    private static final ConfigMessageC DEFAULT_INSTANCE;
    private int bitField;
    private int fieldD;
    private int fieldE;
    private int fieldF;

    @Override
    public final Object invokeMethod(int i, LiteMessage argument) {
        switch (i) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] objArr = new Object[]{"", "", "", EntryVerifiers.ENTRY_VERIFIER, ""};
                return new MessageLayout(ConfigMessageC.DEFAULT_INSTANCE, "", objArr);
            }
            case 4: {
                return new ConfigMessageC();
            }
            case 5: {
                return new EntryBuilder(ConfigMessageC.DEFAULT_INSTANCE);
            }
            case 6: {
                return ConfigMessageC.DEFAULT_INSTANCE;
            }
        }
        // Unhandled operation numbers throw NullPointerException, because throwing null raises
        // one.
        throw null;
    }

    static {
        ConfigMessageC configMessageC = new ConfigMessageC();
        DEFAULT_INSTANCE = configMessageC;
        LiteMessage.registerDefault(ConfigMessageC.class, configMessageC);
    }
}
