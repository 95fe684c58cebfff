package unnamed;

// A key's parameters message; its fields are skipped when parsed.
public final class KeyParams extends LiteMessage {
    private static final KeyParams DEFAULT_INSTANCE = new KeyParams();

    public static KeyParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
