package unnamed;

// Counts the channel calls still waiting for an answer.
public final class CallState {
    public int pending;
}
