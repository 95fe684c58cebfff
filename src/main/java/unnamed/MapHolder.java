package unnamed;

// A scope with its current token, the table of keys it tracks with their tokens, and its tracked keys.
public final class MapHolder {
    public int currentToken;
    public ValueTable trackedTable;
    public SetJVM tracked;
}
