package unnamed;

// A key's parameters message; none of its fields is read here.
public final class KeyParams extends LiteMessage {
    private static final KeyParams DEFAULT_INSTANCE = new KeyParams();

    public static KeyParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
