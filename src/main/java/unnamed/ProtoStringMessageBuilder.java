package unnamed;

// Makes its own copy of the default instance when it is made, so its writes never reach the default.
public final class ProtoStringMessageBuilder extends BuilderBase {
    public ProtoStringMessageBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
        ensureMutable();
    }
}
