/*
 * Lite message with one enum-valued field. invokeMethod switches on an operation number to return
 * the initialized marker, the field layout, a new instance, a builder, or the shared default. The
 * default instance is created and registered in the static initializer, before any of these calls
 * can run.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private int value;

    @Override
    public final Object invokeMethod(int i, LiteMessage argument) {
        switch (i) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] objArr = new Object[]{"", "", ProtoVerifiers.VALUE_VERIFIER};
                return new MessageLayout(ConfigMessage.DEFAULT_INSTANCE, "", objArr);
            }
            case 4: {
                return new ConfigMessage();
            }
            case 5: {
                return new ConfigAdapter(ConfigMessage.DEFAULT_INSTANCE);
            }
            case 6: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }
        }
        // Any other operation number ends here, and throwing null raises a NullPointerException.
        throw null;
    }

    public final Config getConfig() {
        // Converts the stored number back to a Config; what an unknown number yields depends on
        // forNumber.
        return Config.forNumber(value);
    }

    public final void setConfig(Config config) {
        value = config.number;
        // Setting bit 0 of bitField marks the value as explicitly set.
        bitField |= 1;
    }

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        registerDefault(ConfigMessage.class, configMessage);
    }
}
