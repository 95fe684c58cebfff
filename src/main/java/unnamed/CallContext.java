package unnamed;

// The arguments a channel call sends.
public final class CallContext {
    public final Object arguments;

    public CallContext(Object arguments) {
        this.arguments = arguments;
    }
}
