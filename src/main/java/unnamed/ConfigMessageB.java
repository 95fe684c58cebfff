/*
 * Lite message with four int fields. invokeMethod switches on an operation number to return the
 * initialized marker, the layout, a new instance, a builder or the shared default. The static
 * initializer creates and registers that default.
 */
package unnamed;

public final class ConfigMessageB extends LiteMessage {
    private static final ConfigMessageB DEFAULT_INSTANCE;
    private int bitField;
    private int fieldD;
    private int fieldE;
    private int fieldF;
    private int fieldG;

    @Override
    public final Object invokeMethod(int i, LiteMessage argument) {
        switch (i) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] objArr = new Object[]{"", "", "", "", ""};
                return new MessageLayout(ConfigMessageB.DEFAULT_INSTANCE, "", objArr);
            }
            case 4: {
                return new ConfigMessageB();
            }
            case 5: {
                return new MessageBuilder(ConfigMessageB.DEFAULT_INSTANCE);
            }
            case 6: {
                return ConfigMessageB.DEFAULT_INSTANCE;
            }
        }
        // Unhandled operation numbers throw NullPointerException, because throwing null raises
        // one.
        throw null;
    }

    static {
        ConfigMessageB configMessageB = new ConfigMessageB();
        DEFAULT_INSTANCE = configMessageB;
        LiteMessage.registerDefault(ConfigMessageB.class, configMessageB);
    }
}
