package unnamed;

// The caller's state, kept across a suspended channel call.
public final class CallState {
}
