package unnamed;

// The setting ConfigMessage holds in its value field, by number.
public enum Config {
    UNSPECIFIED(0),
    ENABLED(1),
    DISABLED(2);

    public final int number;

    Config(int number) {
        this.number = number;
    }

    // The constant with this number, or null.
    public static Config forNumber(int number) {
        for (Config config : values()) {
            if (config.number == number) {
                return config;
            }
        }
        return null;
    }
}
